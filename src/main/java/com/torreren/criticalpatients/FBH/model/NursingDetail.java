/*
 * Gson fills these fields from the nursing_station JSON through the @SerializedName keys, and the
 * getters return the values unchanged; each nested Response row carries one patient's name,
 * identifiers, bed and shift.
 */
package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of nursing_station: the patients of one ward. Status "1" carries the list, "0" a message.
 */
public class NursingDetail {

    /**
     * Stays null when the body has no "response" key, so callers must check for null before
     * reading the list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as text, and Gson also reads a bare JSON number here as its digits, so callers compare
     * against the string "1".
     */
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
     * One admitted patient of the ward.
     */
    public class Response {

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * admit_uhid and ipdid stay strings as sent and no number parsing happens, so leading
         * zeros survive.
         */
        @SerializedName("admit_uhid")
        @Expose
        private String admitUhid;
        @SerializedName("ipdid")
        @Expose
        private String ipdid;
        @SerializedName("admit_bed")
        @Expose
        private String admitBed;
        @SerializedName("shift")
        @Expose
        private String shift;

        public String getName() {
            return name;
        }

        public String getAdmitUhid() {
            return admitUhid;
        }

        public String getIpdid() {
            return ipdid;
        }

        public String getAdmitBed() {
            return admitBed;
        }

        public String getShift() {
            return shift;
        }
    }
}
