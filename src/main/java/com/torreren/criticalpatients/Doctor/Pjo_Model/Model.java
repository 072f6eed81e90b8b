/*
 * Gson model of the UHID look-up reply: a status string and a "response" list of patient records.
 * Each field is copied as text from the JSON key named beside it.
 */
package com.torreren.criticalpatients.Doctor.Pjo_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of pataint_inform (look-up by UHID). Status is text: "1" found, "0" unknown UHID.
 */
public class Model {

    /**
     * Null when the key is absent, and it may also be empty, so a caller taking element 0 must
     * check both.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    /**
     * Held as text, not a number. Comparing with "1".equals also handles a null status without
     * throwing.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One patient record; UhidActivity passes the first one to Detail_Activity.
     */
    public class Response {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("contact_no")
        @Expose
        private String contact_no;
        @SerializedName("patient_age")
        @Expose
        private String patient_age;
        /**
         * Like every field here, this stays null if its key is missing from the record.
         */
        @SerializedName("patient_reg_from")
        @Expose
        private String patient_reg_from;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("consultant")
        @Expose
        private String consultant;

        public String getName() {
            return name;
        }

        public String getContact_no() {
            return contact_no;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public String getPatient_reg_from() {
            return patient_reg_from;
        }

        public String getAddress() {
            return address;
        }

        public String getConsultant() {
            return consultant;
        }
    }
}
