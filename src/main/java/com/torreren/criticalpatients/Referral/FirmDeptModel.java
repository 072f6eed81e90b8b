/*
 * Holds the reply's status text and a list of departments, each an id and a name as strings; the
 * list stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of getfirmwise_dep: the departments of one firm.
 */
public class FirmDeptModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String dep_id;
        String dep_name;

        public String getDep_id() {
            return dep_id;
        }

        public String getDep_name() {
            return dep_name;
        }
    }
}
