/*
 * Gson turns the "response" array into a list of Response rows, each holding one investigation's
 * fields under the same JSON keys. Every field is a string, including priority and pathologist, so
 * callers compare text such as "0" and "1" rather than numbers. Rows have only getters and are
 * filled by Gson alone.
 */
package com.torreren.criticalpatients.pathalogist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of invest_patient_list_onclick: the investigations of one UHID.
 */
public class LaboratoryDetailModel {

    /**
     * Stays null when the reply has no "response" key; getResponse returns this same list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One investigation. status is "Awaited" or "Done", collect "Pending" or the collection
     * state, inlab "Not In" or the lab state, priority "1" (non-emergency) or "0" (emergency),
     * pathologist "0" while not yet verified.
     */
    public class Response {

        /**
         * Kept as a string even when it holds digits.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("ptest_code")
        @Expose
        private String ptest_code;
        /**
         * date and time arrive as separate strings in whatever format the server uses; nothing
         * here parses or joins them.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("collect")
        @Expose
        private String collect;
        @SerializedName("inlab")
        @Expose
        private String inlab;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Text, so a check must compare with "0" or "1" as strings, not with numbers.
         */
        @SerializedName("priority")
        @Expose
        private String priority;
        /**
         * Text as well: "0" is compared as a string, not as a number.
         */
        @SerializedName("pathologist")
        @Expose
        private String pathologist;

        public String getId() {
            return id;
        }

        public String getPtest_code() {
            return ptest_code;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getCollect() {
            return collect;
        }

        public String getInlab() {
            return inlab;
        }

        public String getStatus() {
            return status;
        }

        public String getPriority() {
            return priority;
        }

        public String getPathologist() {
            return pathologist;
        }
    }
}
