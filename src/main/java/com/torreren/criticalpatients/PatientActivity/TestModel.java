/*
 * Gson model for a reply carrying a response list, a message and a status, each read from the JSON
 * key of the same name. Each Response row holds only strings, including ids, amounts and the
 * approval flag, so callers compare or display text and parse nothing. TestAdapter reads the list
 * through getResponse and binds one card per row.
 */
package com.torreren.criticalpatients.PatientActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestModel {

    /**
     * This is left null when the JSON lacks a "response" key. TestAdapter calls size() on it, so
     * that key must be present.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Status is kept as text, as sent, and nothing in this model interprets it.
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

    /**
     * One billing row. It defines no equals or hashCode, so rows compare by identity, which
     * TestAdapter's approvedRows set relies on.
     */
    public class Response {

        /**
         * Shown in TestAdapter's uhid view.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("patient_name")
        @Expose
        private String patient_name;
        @SerializedName("advo_reg")
        @Expose
        private String advo_reg;
        /**
         * admit_entrydt and admit_exitdt are filled from JSON, while the card's entry date shows
         * advo_entrydt.
         */
        @SerializedName("admit_entrydt")
        @Expose
        private String admit_entrydt;
        /**
         * Amounts such as this are strings and are displayed verbatim, with no formatting or
         * arithmetic.
         */
        @SerializedName("advo_genbill")
        @Expose
        private String advo_genbill;
        @SerializedName("admit_exitdt")
        @Expose
        private String admit_exitdt;
        @SerializedName("advo_projected")
        @Expose
        private String advo_projected;
        /**
         * The approval flag as text. The adapter matches the exact string "1", so "01" or " 1"
         * counts as not approved.
         */
        @SerializedName("advo_appro")
        @Expose
        private String advo_appro;
        @SerializedName("pbill_balance")
        @Expose
        private String pbill_balance;
        /**
         * This is the value TestAdapter sends to approve_advocate_amt, separate from id.
         */
        @SerializedName("advo_id")
        @Expose
        private String advo_id;
        /**
         * This may be null or empty, and TestAdapter then shows a blank name.
         */
        @SerializedName("adv_name")
        @Expose
        private String adv_name;
        @SerializedName("advo_incramt")
        @Expose
        private String advo_incramt;
        /**
         * Shown as the entry date on each card.
         */
        @SerializedName("advo_entrydt")
        @Expose
        private String advo_entrydt;

        public String getAdvo_entrydt() {
            return advo_entrydt;
        }

        public void setAdvo_entrydt(String advo_entrydt) {
            this.advo_entrydt = advo_entrydt;
        }

        public String getAdvo_incramt() {
            return advo_incramt;
        }

        public void setAdvo_incramt(String advo_incramt) {
            this.advo_incramt = advo_incramt;
        }

        public String getAdv_name() {
            return adv_name;
        }

        public void setAdv_name(String adv_name) {
            this.adv_name = adv_name;
        }

        public String getAdvo_id() {
            return advo_id;
        }

        public void setAdvo_id(String advo_id) {
            this.advo_id = advo_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdvo_reg() {
            return advo_reg;
        }

        public void setAdvo_reg(String advo_reg) {
            this.advo_reg = advo_reg;
        }

        public String getAdmit_entrydt() {
            return admit_entrydt;
        }

        public void setAdmit_entrydt(String admit_entrydt) {
            this.admit_entrydt = admit_entrydt;
        }

        public String getAdmit_exitdt() {
            return admit_exitdt;
        }

        public void setAdmit_exitdt(String admit_exitdt) {
            this.admit_exitdt = admit_exitdt;
        }

        public String getAdvo_projected() {
            return advo_projected;
        }

        public void setAdvo_projected(String advo_projected) {
            this.advo_projected = advo_projected;
        }

        public String getAdvo_genbill() {
            return advo_genbill;
        }

        public String getPbill_balance() {
            return pbill_balance;
        }

        public void setPbill_balance(String pbill_balance) {
            this.pbill_balance = pbill_balance;
        }

        public String getAdvo_appro() {
            return advo_appro;
        }

        public void setAdvo_appro(String advo_appro) {
            this.advo_appro = advo_appro;
        }

        public void setAdvo_genbill(String advo_genbill) {
            this.advo_genbill = advo_genbill;
        }
    }


}
