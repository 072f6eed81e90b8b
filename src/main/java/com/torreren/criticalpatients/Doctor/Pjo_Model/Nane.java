package com.torreren.criticalpatients.Doctor.Pjo_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_List: the vendors (names) of a firm and voucher type matching the search text.
 */
public class Nane {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One vendor row.
     */
    public class Response {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("vendor_id")
        @Expose
        private String vendor_id;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getvendor_id() {
            return vendor_id;
        }
    }
}
