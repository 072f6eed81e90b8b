/*
 * Holds a reply status and overtime rows, each naming the employee with code, department,
 * sub-department and designation, then the shift with its start date and times.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of get_overtime_list: the overtime entries.
 */
public class EmployeeOvertimeListModel {
    private String status;
    /**
     * Null when the reply carries no response key, so check it before use.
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
        private String emp_code;
        private String dep;
        private String subdep;
        private String desig;
        private String ot_shift;
        /**
         * Start date and both times are kept as separate strings and no end date is held, so a
         * row's span is read from start_date with the two times.
         */
        private String start_date;
        private String start_time;
        private String end_time;

        public String getEmp_name() {
            return emp_name;
        }

        public String getEmp_code() {
            return emp_code;
        }

        public String getDep() {
            return dep;
        }

        public String getSubdep() {
            return subdep;
        }

        public String getDesig() {
            return desig;
        }

        public String getOt_shift() {
            return ot_shift;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
