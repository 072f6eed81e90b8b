/*
 * Maps a JSON reply shaped as status, response and message onto Java objects, with each element of
 * the response array becoming one Response row of transaction fields. Gson fills every field
 * through its @SerializedName key, and callers read the values back through the getters. Nothing
 * here converts, checks or computes anything. Every value, the amount and discount included, stays
 * a String, so arithmetic and date handling fall to the caller.
 */
package com.torreren.criticalpatients.surya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer object is only the envelope around the rows and carries no logic beyond plain
 * accessors.
 */
public class CashModel {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This starts as null and stays null when the reply has no response key, so callers must check
     * it before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This returns the stored list itself, not a copy, so edits made through the returned
     * reference show up in later calls.
     */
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

    /**
     * Response is a non-static inner class, so building one in code needs an enclosing instance,
     * as in cash.new Response(). Each instance holds one row exactly as the raw strings arrived.
     */
    public class Response {

        @SerializedName("status")
        @Expose
        private String status;
        /**
         * The discount and amount are kept as text, so summing them needs parsing first, and
         * Double.parseDouble throws on a null or blank value.
         */
        @SerializedName("tran_discount")
        @Expose
        private String tran_discount;
        @SerializedName("tran_amount")
        @Expose
        private String tran_amount;
        @SerializedName("tran_department")
        @Expose
        private String tran_department;
        /**
         * Each key string must match the JSON spelling exactly. Gson ignores unknown keys by
         * default, so a mismatched key leaves the field null without any error.
         */
        @SerializedName("tran_proce_drname")
        @Expose
        private String tran_proce_drname;

        @SerializedName("tran_id")
        @Expose
        private String tran_id;
        @SerializedName("tran_user")
        @Expose
        private String tran_user;
        @SerializedName("tran_uhid")
        @Expose
        private String tran_uhid;
        @SerializedName("tran_servic")
        @Expose
        private String tran_servic;
        @SerializedName("tran_ipd_opd_id")
        @Expose
        private String tran_ipd_opd_id;
        @SerializedName("tran_refunddtatus")
        @Expose
        private String tran_refunddtatus;
        @SerializedName("tran_pay_type")
        @Expose
        private String tran_pay_type;
        @SerializedName("tran_paymentdt")
        @Expose
        private String tran_paymentdt;

        /**
         * These getters and setters, like all the ones below, only read or write the matching
         * field and never trim, parse or check for null.
         */
        public String getTran_id() {
            return tran_id;
        }

        public void setTran_id(String tran_id) {
            this.tran_id = tran_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTran_department() {
            return tran_department;
        }

        public void setTran_department(String tran_department) {
            this.tran_department = tran_department;
        }

        public String getTran_user() {
            return tran_user;
        }

        public void setTran_user(String tran_user) {
            this.tran_user = tran_user;
        }

        public String getTran_amount() {
            return tran_amount;
        }

        public void setTran_amount(String tran_amount) {
            this.tran_amount = tran_amount;
        }

        public String getTran_servic() {
            return tran_servic;
        }

        public void setTran_servic(String tran_servic) {
            this.tran_servic = tran_servic;
        }
        public String getTran_proce_drname() {
            return tran_proce_drname;
        }

        public void setTran_proce_drname(String tran_proce_drname) {
            this.tran_proce_drname = tran_proce_drname;
        }
        public String getTran_pay_type() {
            return tran_pay_type;
        }

        public void setTran_pay_type(String tran_pay_type) {
            this.tran_pay_type = tran_pay_type;
        }

        public String getTran_paymentdt() {
            return tran_paymentdt;
        }

        public void setTran_paymentdt(String tran_paymentdt) {
            this.tran_paymentdt = tran_paymentdt;
        }

        public String getTran_refunddtatus() {
            return tran_refunddtatus;
        }

        public void setTran_refunddtatus(String tran_refunddtatus) {
            this.tran_refunddtatus = tran_refunddtatus;
        }

        public String getTran_uhid() {
            return tran_uhid;
        }

        public void setTran_uhid(String tran_uhid) {
            this.tran_uhid = tran_uhid;
        }
        public String getTran_discount() {
            return tran_discount;
        }

        public void setTran_discount(String tran_discount) {
            this.tran_discount = tran_discount;
        }

        public String getTran_ipd_opd_id() {
            return tran_ipd_opd_id;
        }

        public void setTran_ipd_opd_id(String tran_ipd_opd_id) {
            this.tran_ipd_opd_id = tran_ipd_opd_id;
        }
    }
}
