/*
 * Gson maps the top-level "response" array to a list of Response rows, and each row's JSON keys,
 * including the upper-case "UHID" and "REG", to lower-case Java fields. Both classes are
 * Serializable, which Java serialization needs here for both of them: Response is a non-static
 * inner class, so serializing a row also writes its enclosing AddReferalModel. Rows have only
 * getters and are filled by Gson.
 */
package com.torreren.criticalpatients.Referral.referalmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of srch_add_referral: the patient found by registration number, with the doctor, driver
 * and agent already recorded for the referral (empty when none is set).
 */
public class AddReferalModel implements Serializable {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public class Response implements Serializable {

        /**
         * The JSON key "UHID" differs in case from this field, and getUHID reads it back.
         */
        @SerializedName("UHID")
        @Expose
        private String uhid;
        @SerializedName("REG")
        @Expose
        private String reg;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("admit_date")
        @Expose
        private String admit_date;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * doctor, driver and agent are plain text as sent, with no ids attached.
         */
        @SerializedName("doctor")
        @Expose
        private String doctor;
        @SerializedName("driver")
        @Expose
        private String driver;
        @SerializedName("agent")
        @Expose
        private String agent;

        public String getUHID() {
            return uhid;
        }

        public String getREG() {
            return reg;
        }

        public String getName() {
            return name;
        }

        public String getAdmit_date() {
            return admit_date;
        }

        public String getStatus() {
            return status;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getDriver() {
            return driver;
        }

        public String getAgent() {
            return agent;
        }
    }
}
