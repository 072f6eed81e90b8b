package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_dept_outside: the departments (firms) for the shift screens.
 */
public class DeptartmentModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String name;

        public String getName() {
            return name;
        }
    }
}
