/*
 * Gson model of the firm list reply: a "response" list whose rows carry a firm id, a firm name
 * and, when sent, a vendor id, each read from its JSON key.
 */
package com.torreren.criticalpatients.Doctor.Pjo_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of show_firm and show_firm_for_vendor: a "response" list of firms.
 */
public class Firm {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One firm. vendor_id is filled by show_firm_for_vendor only.
     */
    public class Response {

        /**
         * The field names differ from the JSON keys firm_id and firm_name, so only the
         * SerializedName annotations bind them.
         */
        @SerializedName("firm_id")
        @Expose
        private String firmId;
        @SerializedName("firm_name")
        @Expose
        private String firmName;
        @SerializedName("vendor_id")
        @Expose
        private String vendor_id;

        public String getFirmId() {
            return firmId;
        }

        public String getFirmName() {
            return firmName;
        }

        public String getVendor_id() {
            return vendor_id;
        }
    }
}
