/*
 * Gson builds one object per reply, filling the status and message text and a list of Response
 * rows. Each row is a set of person names and amounts, all kept as strings, and callers read it
 * only through the getters.
 */
package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_vdata and ref_amt_appr: the people and amounts of one referral. Status is text: "1"
 * found / saved, "0" with a message otherwise.
 */
public class Pojo_get_vdata {

    /**
     * Null when the key is absent, so check it before reading the first row.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The referral's people and amounts. ref_amount must be a decimal integer string, because
     * VerifyViewActivity parses it.
     */
    public class Response {

        /**
         * doctor, driver, tech and staff hold the names that go with the amounts. Each stays null
         * if its key is missing.
         */
        @SerializedName("doctor")
        @Expose
        private String doctor;
        @SerializedName("driver")
        @Expose
        private String driver;
        @SerializedName("tech")
        @Expose
        private String tech;
        @SerializedName("staff")
        @Expose
        private String staff;
        /**
         * Stored as sent. A value such as "1500" parses, while "1500.50" or "" makes an integer
         * parse throw NumberFormatException.
         */
        @SerializedName("ref_amount")
        @Expose
        private String ref_amount;
        /**
         * This amount and the three below are also kept as text, and this class does not check
         * them against ref_amount.
         */
        @SerializedName("ref_dir_amt")
        @Expose
        private String ref_dir_amt;
        @SerializedName("ref_ten_pre_dev_amt")
        @Expose
        private String ref_ten_pre_dev_amt;
        @SerializedName("ref_tech_amt")
        @Expose
        private String ref_tech_amt;
        @SerializedName("ref_emp_amount")
        @Expose
        private String ref_emp_amount;

        public String getDoctor() {
            return doctor;
        }

        public String getDriver() {
            return driver;
        }

        public String getTech() {
            return tech;
        }

        public String getStaff() {
            return staff;
        }

        public String getRef_amount() {
            return ref_amount;
        }

        public String getRef_dir_amt() {
            return ref_dir_amt;
        }

        public String getRef_ten_pre_dev_amt() {
            return ref_ten_pre_dev_amt;
        }

        public String getRef_tech_amt() {
            return ref_tech_amt;
        }

        public String getRef_emp_amount() {
            return ref_emp_amount;
        }
    }
}
