/*
 * Holds the reply's status text and a list of employees, each an id and a name as strings; the
 * list stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of Firmwiseemp: the employees of one firm.
 */
public class FirmEmpModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String emp_id;
        String emp_name;

        public String getEmp_id() {
            return emp_id;
        }

        public String getEmp_name() {
            return emp_name;
        }
    }
}
