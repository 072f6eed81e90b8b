/*
 * Holds a parsed patient-list reply. Gson fills the outer list from the JSON "response" array and
 * builds one Response per element, whose string fields are then read back through plain getters.
 */
package com.torreren.criticalpatients.pathalogist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of invest_patient_list: the patients with investigations, filtered by regno.
 */
public class PathaModelList {

    /**
     * Stays null when the reply has no "response" key, so a caller must check it before taking its
     * size or iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One patient row. age may be empty or missing.
     */
    public class Response {

        @SerializedName("patient_name")
        @Expose
        private String patient_name;
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("test")
        @Expose
        private String test;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("uhid")
        @Expose
        private String uhid;
        @SerializedName("regid")
        @Expose
        private String regid;
        @SerializedName("location")
        @Expose
        private String location;

        public String getPatient_name() {
            return patient_name;
        }

        public String getAge() {
            return age;
        }

        public String getTest() {
            return test;
        }

        public String getDate() {
            return date;
        }

        public String getUhid() {
            return uhid;
        }

        public String getRegid() {
            return regid;
        }

        public String getLocation() {
            return location;
        }
    }
}
