/*
 * Gson fills status and a list of firms, each row pairing firm_id with a name. The keys must match
 * these field names, as no @SerializedName renames them.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of Firm_Name: the firms for the firm spinners.
 */
public class FirmModel {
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
        String name;

        public String getFirm_id() {
            return firm_id;
        }

        public String getName() {
            return name;
        }
    }
}
