/*
 * Maps a voucher-list reply: an envelope with message, status and a "response" array, where each
 * array element becomes one Response of string fields matched to JSON keys through SerializedName.
 * Both levels implement Serializable, and since Response is a non-static inner class, serializing
 * one element also writes its enclosing VoucherModel.
 */
package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VoucherModel implements Serializable {

    /**
     * Null when the reply omits "response"; an empty array yields an empty list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Message and status are read as raw text and are not checked here; callers decide what counts
     * as success.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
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


    public class Response implements Serializable {

        /**
         * The Java names copy the JSON keys exactly, underscores and spelling included, and the
         * getters and setters carry the same names.
         */
        @SerializedName("slno")
        @Expose
        private String slno;
        @SerializedName("frm_shnam")
        @Expose
        private String frm_shnam;
        @SerializedName("ladger_name")
        @Expose
        private String ladger_name;
        @SerializedName("paid_to")
        @Expose
        private String paid_to;
        @SerializedName("voch_purpose")
        @Expose
        private String voch_purpose;
        /**
         * Amounts arrive as strings too; a JSON number is also accepted and stored as its text, so
         * callers parse before summing.
         */
        @SerializedName("voch_tds_amtpaid")
        @Expose
        private String voch_tds_amtpaid;
        @SerializedName("voch_paymode")
        @Expose
        private String voch_paymode;
        @SerializedName("voch_attached")
        @Expose
        private String voch_attached;

        public String getSlno() {
            return slno;
        }

        public void setSlno(String slno) {
            this.slno = slno;
        }

        public String getFrm_shnam() {
            return frm_shnam;
        }

        public void setFrm_shnam(String frm_shnam) {
            this.frm_shnam = frm_shnam;
        }

        public String getLadger_name() {
            return ladger_name;
        }

        public void setLadger_name(String ladger_name) {
            this.ladger_name = ladger_name;
        }

        public String getPaid_to() {
            return paid_to;
        }

        public void setPaid_to(String paid_to) {
            this.paid_to = paid_to;
        }

        public String getVoch_purpose() {
            return voch_purpose;
        }

        public void setVoch_purpose(String voch_purpose) {
            this.voch_purpose = voch_purpose;
        }

        public String getVoch_tds_amtpaid() {
            return voch_tds_amtpaid;
        }

        public void setVoch_tds_amtpaid(String voch_tds_amtpaid) {
            this.voch_tds_amtpaid = voch_tds_amtpaid;
        }

        public String getVoch_paymode() {
            return voch_paymode;
        }

        public void setVoch_paymode(String voch_paymode) {
            this.voch_paymode = voch_paymode;
        }

        public String getVoch_attached() {
            return voch_attached;
        }

        public void setVoch_attached(String voch_attached) {
            this.voch_attached = voch_attached;
        }
    }

}
