/*
 * Holds a reply status and on-call rows that tie an employee to a patient, by regno and name, and
 * to a surgery's name and date.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of get_oncall_list: the on-call entries.
 */
public class EmployeeOncallListModel {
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
        private String regno;
        private String pati_name;
        /**
         * The date stays as the reply's text.
         */
        private String surg_date;
        private String surg_name;

        public String getEmp_name() {
            return emp_name;
        }

        public String getRegno() {
            return regno;
        }

        public String getPati_name() {
            return pati_name;
        }

        public String getSurg_date() {
            return surg_date;
        }

        public String getSurg_name() {
            return surg_name;
        }
    }
}
