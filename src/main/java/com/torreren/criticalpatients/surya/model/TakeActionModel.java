/*
 * Maps a JSON reply of status, message and a response array onto Java objects. Each Response row
 * carries eight string fields, read under the keys named in @SerializedName. Callers take the rows
 * from getResponse and read each field through its getter. The classes hold data only and do no
 * parsing or checking.
 */
package com.torreren.criticalpatients.surya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TakeActionModel {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null when the reply lacks a response key, so check it before iterating; an empty
     * array yields an empty list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This returns the stored list itself rather than a copy.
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
     * This is an inner class, not a static one, so direct construction needs an enclosing
     * TakeActionModel instance.
     */
    public class Response {

        /**
         * Each key string must match the JSON spelling exactly. Gson ignores unknown keys by
         * default, so a mismatch leaves the field null without error.
         */
        @SerializedName("patho_ipdopd_id")
        @Expose
        private String patho_ipdopd_id;
        @SerializedName("sub_test")
        @Expose
        private String sub_test;
        @SerializedName("ptest_name")
        @Expose
        private String ptest_name;
        @SerializedName("tran_id")
        @Expose
        private String tran_id;
        /**
         * taken_action and tran_paidstatus are free text, and nothing here limits them to a fixed
         * set of values. A caller comparing them should call equals on a constant so that a null
         * field does not throw.
         */
        @SerializedName("taken_action")
        @Expose
        private String taken_action;
        @SerializedName("uhid")
        @Expose
        private String uhid;
        @SerializedName("tran_pay_type")
        @Expose
        private String tran_pay_type;
        @SerializedName("tran_paidstatus")
        @Expose
        private String tran_paidstatus;

        public String getTran_id() {
            return tran_id;
        }

        public void setTran_id(String tran_id) {
            this.tran_id = tran_id;
        }


        public String getPtest_name() {
            return ptest_name;
        }

        public void setPtest_name(String ptest_name) {
            this.ptest_name = ptest_name;
        }

        public String getSub_test() {
            return sub_test;
        }

        public void setSub_test(String sub_test) {
            this.sub_test = sub_test;
        }

        public String getUhid() {
            return uhid;
        }

        public void setUhid(String uhid) {
            this.uhid = uhid;
        }
        public String getPatho_ipdopd_id() {
            return patho_ipdopd_id;
        }

        public void setPatho_ipdopd_id(String patho_ipdopd_id) {
            this.patho_ipdopd_id = patho_ipdopd_id;
        }

        public String getTaken_action() {
            return taken_action;
        }

        public void setTaken_action(String taken_action) {
            this.taken_action = taken_action;
        }

        public String getTran_pay_type() {
            return tran_pay_type;
        }

        public void setTran_pay_type(String tran_pay_type) {
            this.tran_pay_type = tran_pay_type;
        }

        public String getTran_paidstatus() {
            return tran_paidstatus;
        }

        public void setTran_paidstatus(String tran_paidstatus) {
            this.tran_paidstatus = tran_paidstatus;
        }
    }
}
