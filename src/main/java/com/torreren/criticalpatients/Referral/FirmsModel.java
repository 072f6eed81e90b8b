/*
 * Holds the reply's status text and a list of firms, each an id and a name as strings; the list
 * stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of getfirm: the firms for the firm spinners.
 */
public class FirmsModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String firm_id;
        String firm_name;

        public String getFirm_id() {
            return firm_id;
        }

        public String getFirm_name() {
            return firm_name;
        }
    }
}
