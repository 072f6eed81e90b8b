/*
 * Gson maps a payment reply onto these classes: a top-level message and status plus a list of
 * Response entries, each holding the fields of one voucher. Every value, including amounts and
 * dates, stays a String, so any parsing or arithmetic is left to whoever reads the getters. Both
 * classes implement Serializable so a parsed reply can be written with Java serialization. Keys
 * come from @SerializedName, so renaming a Java field leaves the mapping alone, while editing an
 * annotation string changes which JSON key fills the field.
 */
package com.torreren.criticalpatients.MayurSir.MayurSir_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope whose status and message are stored exactly as sent, with no check of their
 * values.
 */
public class PaymentModel  implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * Stays null when the reply carries no "response" key, so callers of getResponse() must handle
     * null as well as an empty list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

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
     * As a non-static inner class, each Response keeps a hidden reference to its enclosing
     * PaymentModel, and Java serialization writes that outer object along with it.
     */
    public class Response implements Serializable {

        @SerializedName("paid_amt")
        @Expose
        private String paid_amt;

        public String getPaid_amt() {
            return paid_amt;
        }

        public void setPaid_amt(String paid_amt) {
            this.paid_amt = paid_amt;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getReceived_date() {
            return received_date;
        }

        public void setReceived_date(String received_date) {
            this.received_date = received_date;
        }

        @SerializedName("firm")
        @Expose
        private String firm;

        /**
         * The Java name differs from the JSON key "voch_entrydt"; Gson matches on the annotation,
         * so the name received_date never appears in the JSON.
         */
        @SerializedName("voch_entrydt")
        @Expose
        private String received_date;


        /**
         * Same pattern here: the JSON key is "genchq_sign" while the field and its accessors use
         * cheque_sign.
         */
        @SerializedName("genchq_sign")
        @Expose
        private String cheque_sign;


        public String getCheque_sign() {
            return cheque_sign;
        }

        public void setCheque_sign(String cheque_sign) {
            this.cheque_sign = cheque_sign;
        }

        public String getChq_type() {
            return chq_type;
        }

        public void setChq_type(String chq_type) {
            this.chq_type = chq_type;
        }

        @SerializedName("chq_type")
        @Expose
        private String chq_type;

        /**
         * The remaining voucher fields keep their JSON key as the Java name, so each getter
         * returns the raw string as the server sent it, or null when the key is absent.
         */
        @SerializedName("voch_id")
        @Expose
        private String voch_id;
        @SerializedName("voch_billno")
        @Expose
        private String voch_billno;
        @SerializedName("voch_date")
        @Expose
        private String voch_date;
        @SerializedName("voch_remark")
        @Expose
        private String voch_remark;
        @SerializedName("voch_amount")
        @Expose
        private String voch_amount;
        @SerializedName("voch_paydone")
        @Expose
        private String voch_paydone;
        @SerializedName("voch_paymode")
        @Expose
        private String voch_paymode;
        @SerializedName("receive_by_status")
        @Expose
        private String receive_by_status;
        @SerializedName("hard_copy")
        @Expose
        private String hard_copy;

        public String getVoch_id() {
            return voch_id;
        }

        public void setVoch_id(String voch_id) {
            this.voch_id = voch_id;
        }

        public String getVoch_billno() {
            return voch_billno;
        }

        public void setVoch_billno(String voch_billno) {
            this.voch_billno = voch_billno;
        }

        public String getVoch_date() {
            return voch_date;
        }

        public void setVoch_date(String voch_date) {
            this.voch_date = voch_date;
        }

        public String getVoch_remark() {
            return voch_remark;
        }

        public void setVoch_remark(String voch_remark) {
            this.voch_remark = voch_remark;
        }

        public String getVoch_amount() {
            return voch_amount;
        }

        public void setVoch_amount(String voch_amount) {
            this.voch_amount = voch_amount;
        }

        public String getVoch_paydone() {
            return voch_paydone;
        }

        public void setVoch_paydone(String voch_paydone) {
            this.voch_paydone = voch_paydone;
        }

        public String getVoch_paymode() {
            return voch_paymode;
        }

        public void setVoch_paymode(String voch_paymode) {
            this.voch_paymode = voch_paymode;
        }

        public String getReceive_by_status() {
            return receive_by_status;
        }

        public void setReceive_by_status(String receive_by_status) {
            this.receive_by_status = receive_by_status;
        }

        public String getHard_copy() {
            return hard_copy;
        }

        public void setHard_copy(String hard_copy) {
            this.hard_copy = hard_copy;
        }

    }

}
