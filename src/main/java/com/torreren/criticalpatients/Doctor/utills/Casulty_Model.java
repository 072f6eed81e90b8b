/*
 * Gson model of the casualty look-up reply: a status string and a "response" list of records whose
 * fields are read as text from the JSON keys named in SerializedName.
 */
package com.torreren.criticalpatients.Doctor.utills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of casulty_patient_detail_reg: the casualty record of a registration number. Status is
 * text: "1" found.
 */
public class Casulty_Model {

    /**
     * Null when the key is missing. CasultuRegActivity checks that it is non-null and non-empty
     * before taking element 0.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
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
     * One casualty record; CasultuRegActivity shows the first one and keeps casu_id.
     */
    public class Response {

        /**
         * casu_id is the value CasultuRegActivity keeps and sends as the record's id with the
         * report upload.
         */
        @SerializedName("casu_id")
        @Expose
        private String casu_id;
        /**
         * casu_uhid is only displayed; the upload uses casu_id and the typed registration number
         * instead.
         */
        @SerializedName("casu_uhid")
        @Expose
        private String casu_uhid;
        @SerializedName("patient_name")
        @Expose
        private String patient_name;
        @SerializedName("patient_age")
        @Expose
        private String patient_age;
        @SerializedName("patient_gender")
        @Expose
        private String patient_gender;

        public String getCasu_id() {
            return casu_id;
        }

        public String getCasu_uhid() {
            return casu_uhid;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public String getPatient_gender() {
            return patient_gender;
        }
    }
}
