/*
 * Holds the reply's status text and a list of designations, each an id and a name, both as
 * strings; the list stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of getdesignation: the designations of a sub-department.
 */
public class DeisgModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String desig_id;
        String desig_name;

        public String getDesig_id() {
            return desig_id;
        }

        public String getDesig_name() {
            return desig_name;
        }
    }
}
