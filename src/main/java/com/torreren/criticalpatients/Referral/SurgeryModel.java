/*
 * Holds the reply's status text and a list of surgeries, each an id and a surgery text as strings;
 * the list stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of getsurgury: the on-call surgeries of an employee.
 */
public class SurgeryModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String ocm_id;
        String ocm_surgery;

        public String getOcm_id() {
            return ocm_id;
        }

        public String getOcm_surgery() {
            return ocm_surgery;
        }
    }
}
