/*
 * Gson fills status and the vendor rows, each a vendor_id and a vendor_name. The field names are
 * the JSON keys, since none carries @SerializedName or @Expose.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of vander_name: the vendors of one firm.
 */
public class VenderModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String vendor_id;
        String vendor_name;

        public String getVendor_id() {
            return vendor_id;
        }

        public String getVendor_name() {
            return vendor_name;
        }
    }
}
