/*
 * Maps a reply made of message, status and a list of Response rows onto Java objects. Each row
 * holds a wide set of string fields for amounts, bill numbers, differences and from/to values. No
 * field here carries @SerializedName, unlike the annotated models beside it, so a Gson mapping
 * would look for JSON keys spelled exactly as the field names. The classes only store and return
 * values. Any totals or comparisons between fields such as amt_system and amt_casier are left to
 * the callers.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * This is the envelope object; it holds the reply's message, status and row list and nothing else.
 */
public class HandOverModel {
    private String message;
    private String status;
    /**
     * This is null until set, and a Gson parse leaves it null when the reply has no response key,
     * so check it before looping.
     */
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
     * This hands back the stored list itself, so changes made through the returned reference
     * change this object.
     */
    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * This is an inner class rather than a static one, so code that builds a row directly needs an
     * outer instance, as in model.new Response().
     */
    public class Response {


        /**
         * These fields have package access and no annotations, so their names double as the JSON
         * keys. Renaming one, such as cash_amtount, would stop it being filled from the same key.
         */
        String cash_entrydt,cash_amtount,handover_amt,amt_system,amt_casier,diff_system,diff_casier;
        /**
         * The groups under the rec_, ret_ and retby_ prefixes share the suffixes _bill_no, _amt,
         * _casier and _diff, but each is a separate field with its own getter and setter. None is
         * derived from another.
         */
        String cash_from,cash_to,cash_diff,rec_bill_no,rec_amt,rec_casier,rec_diff,ret_bill_no,ret_amt,ret_casier;
        /**
         * cash_amt and cash_amtount are distinct fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        String ret_diff,retby_bill_no,retby_amt,retby_casier,retby_diff,cash_casier,cash_bill_no,cash_amt;
        /**
         * The recv_, ret_ and cash_ groups each have their own from/to pair, independent of
         * from_user and to_user below.
         */
        String recv_from,recv_to,ret_from,ret_to;

        /**
         * Unlike the fields above, these two are private, but they are reached the same way
         * through their accessors. Gson reads private fields by reflection too.
         */
        private String from_user;
            private String to_user;



        /**
         * Every accessor in this class returns or stores its field as given, with no trimming,
         * parsing or null check.
         */
        public String getRecv_from() {
            return recv_from;
        }

        public void setRecv_from(String recv_from) {
            this.recv_from = recv_from;
        }

        public String getRecv_to() {
            return recv_to;
        }

        public void setRecv_to(String recv_to) {
            this.recv_to = recv_to;
        }

        public String getRet_from() {
            return ret_from;
        }

        public void setRet_from(String ret_from) {
            this.ret_from = ret_from;
        }

        public String getRet_to() {
            return ret_to;
        }

        public void setRet_to(String ret_to) {
            this.ret_to = ret_to;
        }

        public String getCash_from() {
            return cash_from;
        }

        public void setCash_from(String cash_from) {
            this.cash_from = cash_from;
        }

        public String getCash_to() {
            return cash_to;
        }

        public void setCash_to(String cash_to) {
            this.cash_to = cash_to;
        }

        /**
         * The diff fields are stored as received; nothing here recomputes a difference from the
         * matching amount fields.
         */
        public String getCash_diff() {
            return cash_diff;
        }

        public void setCash_diff(String cash_diff) {
            this.cash_diff = cash_diff;
        }

        public String getRec_bill_no() {
            return rec_bill_no;
        }

        public void setRec_bill_no(String rec_bill_no) {
            this.rec_bill_no = rec_bill_no;
        }

        public String getRec_amt() {
            return rec_amt;
        }

        public void setRec_amt(String rec_amt) {
            this.rec_amt = rec_amt;
        }

        public String getRec_casier() {
            return rec_casier;
        }

        public void setRec_casier(String rec_casier) {
            this.rec_casier = rec_casier;
        }

        public String getRec_diff() {
            return rec_diff;
        }

        public void setRec_diff(String rec_diff) {
            this.rec_diff = rec_diff;
        }

        public String getRet_bill_no() {
            return ret_bill_no;
        }

        public void setRet_bill_no(String ret_bill_no) {
            this.ret_bill_no = ret_bill_no;
        }

        public String getRet_amt() {
            return ret_amt;
        }

        public void setRet_amt(String ret_amt) {
            this.ret_amt = ret_amt;
        }

        public String getRet_casier() {
            return ret_casier;
        }

        public void setRet_casier(String ret_casier) {
            this.ret_casier = ret_casier;
        }

        public String getRet_diff() {
            return ret_diff;
        }

        public void setRet_diff(String ret_diff) {
            this.ret_diff = ret_diff;
        }

        public String getRetby_bill_no() {
            return retby_bill_no;
        }

        public void setRetby_bill_no(String retby_bill_no) {
            this.retby_bill_no = retby_bill_no;
        }

        public String getRetby_amt() {
            return retby_amt;
        }

        public void setRetby_amt(String retby_amt) {
            this.retby_amt = retby_amt;
        }

        public String getRetby_casier() {
            return retby_casier;
        }

        public void setRetby_casier(String retby_casier) {
            this.retby_casier = retby_casier;
        }

        public String getRetby_diff() {
            return retby_diff;
        }

        public void setRetby_diff(String retby_diff) {
            this.retby_diff = retby_diff;
        }

        public String getCash_casier() {
            return cash_casier;
        }

        public void setCash_casier(String cash_casier) {
            this.cash_casier = cash_casier;
        }

        public String getCash_bill_no() {
            return cash_bill_no;
        }

        public void setCash_bill_no(String cash_bill_no) {
            this.cash_bill_no = cash_bill_no;
        }

        public String getCash_amt() {
            return cash_amt;
        }

        public void setCash_amt(String cash_amt) {
            this.cash_amt = cash_amt;
        }
        public String getFrom_user() {
            return from_user;
        }

        public void setFrom_user(String from_user) {
            this.from_user = from_user;
        }

        public String getTo_user() {
            return to_user;
        }

        public void setTo_user(String to_user) {
            this.to_user = to_user;
        }

        public String getCash_entrydt() {
            return cash_entrydt;
        }

        public void setCash_entrydt(String cash_entrydt) {
            this.cash_entrydt = cash_entrydt;
        }

        /**
         * This returns cash_amtount, not cash_amt; the two are separate values.
         */
        public String getCash_amtount() {
            return cash_amtount;
        }

        public void setCash_amtount(String cash_amtount) {
            this.cash_amtount = cash_amtount;
        }

        /**
         * handover_amt is text, so turning it into a number needs parsing, and Double.parseDouble
         * throws on a null or blank value.
         */
        public String getHandover_amt() {
            return handover_amt;
        }

        public void setHandover_amt(String handover_amt) {
            this.handover_amt = handover_amt;
        }

        public String getAmt_system() {
            return amt_system;
        }

        public void setAmt_system(String amt_system) {
            this.amt_system = amt_system;
        }

        public String getAmt_casier() {
            return amt_casier;
        }

        public void setAmt_casier(String amt_casier) {
            this.amt_casier = amt_casier;
        }

        /**
         * diff_system and diff_casier are kept as given; they are not worked out from amt_system
         * or amt_casier.
         */
        public String getDiff_system() {
            return diff_system;
        }

        public void setDiff_system(String diff_system) {
            this.diff_system = diff_system;
        }

        public String getDiff_casier() {
            return diff_casier;
        }

        public void setDiff_casier(String diff_casier) {
            this.diff_casier = diff_casier;
        }
    }
}
