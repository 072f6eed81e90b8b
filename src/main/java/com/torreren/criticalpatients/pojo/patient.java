/*
 * Gson maps the reply's "response" array into Response rows, one per patient card. Each row holds
 * the name, admit id, UHID, bed number and location as text, read back through getters.
 */
package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dr_pat_list: a doctor's patients (PSTATUS "1" admitted, "2" new).
 */
public class patient {

    /**
     * Stays null if the reply has no "response" key, so test for null before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One patient card. Every value is a String as sent.
     */
    public class Response {

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Java names differ from the keys here, e.g. admitId reads "admit_id". The key string
         * decides what is filled.
         */
        @SerializedName("admit_id")
        @Expose
        private String admitId;
        @SerializedName("admit_uhid")
        @Expose
        private String admitUhid;
        @SerializedName("bed_no")
        @Expose
        private String bedNo;
        @SerializedName("location")
        @Expose
        private String location;

        public String getName() {
            return name;
        }

        public String getAdmitId() {
            return admitId;
        }

        public String getAdmitUhid() {
            return admitUhid;
        }

        public String getBedNo() {
            return bedNo;
        }

        public String getLocation() {
            return location;
        }
    }
}
