/*
 * Gson model of the critical results reply: the top-level list is filled from the "response" key,
 * and each element becomes an inner Response row whose fields take the JSON names given in
 * SerializedName. Nothing is converted or checked, and the accessors return the fields exactly as
 * read.
 */
package com.torreren.criticalpatients.Common_CLasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of critical_pataientlist: a "response" list of critical test results.
 */
public class criticalpatient {

    /**
     * Stays null when the reply has no "response" key, so a caller must check it before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One critical result row. Every value is a String as sent.
     */
    public class Response {

        /**
         * The Java field name differs from the JSON key "pa_uhid", so the SerializedName
         * annotation is what binds the two. Renaming the field is harmless as long as the
         * annotation stays.
         */
        @SerializedName("pa_uhid")
        @Expose
        private String paUhid;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("reg_no")
        @Expose
        private String reg_no;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("main_testname")
        @Expose
        private String main_testname;
        @SerializedName("test_name")
        @Expose
        private String test_name;
        @SerializedName("test_value")
        @Expose
        private String test_value;
        /**
         * Kept as the raw string from the reply; nothing here checks its form.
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

        public String getReg_no() {
            return reg_no;
        }

        public String getLocation() {
            return location;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getMain_testname() {
            return main_testname;
        }

        public String getTest_name() {
            return test_name;
        }

        public String getTest_value() {
            return test_value;
        }

        public String getReport_url() {
            return report_url;
        }
    }
}
