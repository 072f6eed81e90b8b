/*
 * Pairs a reply status with leave rows, each carrying the employee, department, designation, date
 * range and its own status, all as text.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of getleave: the leave applications.
 */
public class EmployeeLeaveListModel {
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
        private String emp_name;
        private String dep_name;
        private String desig_name;
        /**
         * Both dates stay as the reply's text; nothing here parses or orders them.
         */
        private String from_date;
        private String to_date;
        /**
         * The row's own status, separate from the reply status in the outer class.
         */
        private String status;

        public String getEmp_name() {
            return emp_name;
        }

        public String getDep_name() {
            return dep_name;
        }

        public String getDesig_name() {
            return desig_name;
        }

        public String getFrom_date() {
            return from_date;
        }

        public String getTo_date() {
            return to_date;
        }

        public String getStatus() {
            return status;
        }
    }
}
