/*
 * Gson turns the reply's "response" array into Response rows. Each row carries the UHID, name,
 * date and report_url of one report, exposed through getters without conversion.
 */
package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of report_show: the reports of one UHID for the chosen investigation.
 */
public class patientreport {

    /**
     * Null when the key is missing and empty when the array is, so callers must handle both.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One report; report_url is the page that Webview opens.
     */
    public class Response {

        @SerializedName("pa_uhid")
        @Expose
        private String paUhid;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Kept as the raw string sent. Nothing here checks that it is a usable URL.
         */
        @SerializedName("report_url")
        @Expose
        private String report_url;

        public String getPaUhid() {
            return paUhid;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getReport_url() {
            return report_url;
        }
    }
}
