/*
 * Carries only the rows, with no status field, so whether the search found anyone is known only
 * from the list.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of fetchemployeesbyname: employees matching the typed name.
 */
public class SearchAttenModel {
    /**
     * Null when the reply carries no response key.
     */
    private List<Response> response = null;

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
