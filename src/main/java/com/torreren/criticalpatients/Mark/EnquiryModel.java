/*
 * Gson maps the Priya_Enquirylist reply onto this class. The outer object only wraps the list of
 * rows, and each Response exposes its keys through plain getters with no conversion.
 */
package com.torreren.criticalpatients.Mark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Priya_Enquirylist: the patients matching the searched name.
 */
public class EnquiryModel {

    /**
     * Left null when the reply lacks "response"; an empty list means no patient matched.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One enquiry row. Every value is a String as sent; location, dis_from and dis_on may be
     * empty or missing.
     */
    public class Response {

        /**
         * The date is kept as the text the server sends; nothing here parses it, so its format is
         * whatever the reply uses.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("uhid")
        @Expose
        private String uhid;
        @SerializedName("reg_id")
        @Expose
        private String reg_id;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("dr_name")
        @Expose
        private String dr_name;
        @SerializedName("adv")
        @Expose
        private String adv;
        /**
         * A key absent from the reply leaves its field null, while an empty value gives "", so
         * callers that show these fields must handle both cases.
         */
        @SerializedName("dis_from")
        @Expose
        private String dis_from;
        @SerializedName("dis_on")
        @Expose
        private String dis_on;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getUhid() {
            return uhid;
        }

        public String getReg_id() {
            return reg_id;
        }

        public String getLocation() {
            return location;
        }

        public String getDr_name() {
            return dr_name;
        }

        public String getAdv() {
            return adv;
        }

        public String getDis_from() {
            return dis_from;
        }

        public String getDis_on() {
            return dis_on;
        }
    }
}
