/*
 * Holds a reply status and rows that pair each employee name with a punching code;
 * SearchAttenModel carries the same row fields without the status.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of fetchemployees and fetchemployeesbyID: employees with their punching code.
 */
public class EmployeeListModel {
    private String status;
    /**
     * Null when the reply carries no response key.
     */
    private List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String employee_name;
        private String punching_code;

        public String getEmployee_name() {
            return employee_name;
        }

        public String getPunching_code() {
            return punching_code;
        }
    }
}
