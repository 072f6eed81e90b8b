/*
 * Gson model of the OT look-up reply. It holds a status string, a message and a "response" list of
 * OT records, and each field is filled from the JSON key named in its SerializedName, with no
 * conversion.
 */
package com.torreren.criticalpatients.Doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of otpatientdata and emergency. Status is text: "1" found, "0" not found.
 */
public class Ot_Model {

    /**
     * Null when the reply has no "response" key, so check the status and null before taking an
     * element.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Held as text, so a check must use "1".equals rather than compare a number.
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
     * One OT record; OtActivity passes these on to Ot_Patient_Details.
     */
    public class Response {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("surgeon_name")
        @Expose
        private String surgeon_name;
        @SerializedName("surgery_name")
        @Expose
        private String surgery_name;
        @SerializedName("surgery_type")
        @Expose
        private String surgery_type;
        /**
         * Kept as a string and forwarded unchanged with the report upload for the record.
         */
        @SerializedName("ot_id")
        @Expose
        private String ot_id;

        public String getName() {
            return name;
        }

        public String getSurgeon_name() {
            return surgeon_name;
        }

        public String getSurgery_name() {
            return surgery_name;
        }

        public String getSurgery_type() {
            return surgery_type;
        }

        public String getOt_id() {
            return ot_id;
        }
    }
}
