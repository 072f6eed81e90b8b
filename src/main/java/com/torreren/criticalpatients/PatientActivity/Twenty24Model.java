/*
 * Holds the parsed reply of a patient-list request: a status string, a message string and a list
 * of Response rows, each a flat set of text fields for one patient entry. Gson fills the fields by
 * matching the @SerializedName keys against the JSON. Callers such as TwentyFourPatientList read
 * the rows through getResponse and hand the whole object to an adapter. Both the outer class and
 * the row class implement Serializable, which lets the object be stored in a Bundle or Intent
 * extra.
 */
package com.torreren.criticalpatients.PatientActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Twenty24Model implements Serializable {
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

    public void setResponse(List<Response> response) {
        this.response = response;
    }


    public class Response implements Serializable {
        /**
         * Every field is a String, so numbers and dates in the reply arrive as text, and any
         * parsing, such as of patient_age or casu_entrydt, is left to the code that reads them.
         */
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("casu_entrydt")
        @Expose
        private String casu_entrydt;
        @SerializedName("contact_no")
        @Expose
        private String contact_no;
        @SerializedName("patient_age")
        @Expose
        private String patient_age;
        @SerializedName("patient_name")
        @Expose
        private String patient_name;
        @SerializedName("patient_gender")
        @Expose
        private String patient_gender;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("casu_id")
        @Expose
        private String casu_id;
        @SerializedName("casu_uhid")
        @Expose
        private String casu_uhid;
        /**
         * The key is spelled "dignosis" and must match the server's key exactly; Gson ignores
         * unknown keys, so a different spelling would leave this field null without any error.
         */
        @SerializedName("dignosis")
        @Expose
        private String dignosis;
        @SerializedName("dist_name")
        @Expose
        private String dist_name;


        public String getDist_name() {
            return dist_name;
        }

        public void setDist_name(String dist_name) {
            this.dist_name = dist_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDignosis() {
            return dignosis;
        }

        public void setDignosis(String dignosis) {
            this.dignosis = dignosis;
        }

        public String getCasu_uhid() {
            return casu_uhid;
        }

        public void setCasu_uhid(String casu_uhid) {
            this.casu_uhid = casu_uhid;
        }

        public String getCasu_id() {
            return casu_id;
        }

        public void setCasu_id(String casu_id) {
            this.casu_id = casu_id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(String patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getContact_no() {
            return contact_no;
        }

        public void setContact_no(String contact_no) {
            this.contact_no = contact_no;
        }

        public String getCasu_entrydt() {
            return casu_entrydt;
        }

        public void setCasu_entrydt(String casu_entrydt) {
            this.casu_entrydt = casu_entrydt;
        }

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
