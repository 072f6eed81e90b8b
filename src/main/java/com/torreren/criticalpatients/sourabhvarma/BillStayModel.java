/*
 * Holds a status, a message and a list of entries. Each entry is a set of string fields for one
 * bill: paid-to, amount, pay mode, the approval-step values, two cheque fields, and the voucher
 * image URL and name. The getters and setters read and write the fields with no checks, so any
 * field is null until set.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

public class BillStayModel {


    String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BillStayModel.Response> getResponse() {
        return response;
    }

    public void setResponse(List<BillStayModel.Response> response) {
        this.response = response;
    }

    /**
     * Public as well as exposed through accessors, so callers may assign it directly; it stays
     * null until set.
     */
    public List<BillStayModel.Response> response;






    /**
     * Non-static inner class, so each instance is tied to an enclosing BillStayModel and creating
     * one directly needs an outer instance, as in outer.new Response().
     */
    public class Response{

        String voch_paidto;
        /**
         * The amount is held as a string rather than a number, so any arithmetic on it must parse
         * it first.
         */
        String ammount;
        String voch_paymode;
        String receive;
        String upload;
        String acchead;
        String mayank;
        String anjani;
        String neeraj;
        String approve;
        String voch_image_url;

        public String getChequecollect() {
            return chequecollect;
        }

        public void setChequecollect(String chequecollect) {
            this.chequecollect = chequecollect;
        }

        /**
         * Kept separate from the cheque field, and each has its own accessors.
         */
        String chequecollect;

        public String getCheque() {
            return cheque;
        }

        public void setCheque(String cheque) {
            this.cheque = cheque;
        }

        String cheque;

        public String getVoch_paidto() {
            return voch_paidto;
        }

        public void setVoch_paidto(String voch_paidto) {
            this.voch_paidto = voch_paidto;
        }

        public String getAmmount() {
            return ammount;
        }

        public void setAmmount(String ammount) {
            this.ammount = ammount;
        }

        public String getVoch_paymode() {
            return voch_paymode;
        }

        public void setVoch_paymode(String voch_paymode) {
            this.voch_paymode = voch_paymode;
        }

        public String getReceive() {
            return receive;
        }

        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getUpload() {
            return upload;
        }

        public void setUpload(String upload) {
            this.upload = upload;
        }

        public String getAcchead() {
            return acchead;
        }

        public void setAcchead(String acchead) {
            this.acchead = acchead;
        }

        public String getMayank() {
            return mayank;
        }

        public void setMayank(String mayank) {
            this.mayank = mayank;
        }

        public String getAnjani() {
            return anjani;
        }

        public void setAnjani(String anjani) {
            this.anjani = anjani;
        }

        public String getNeeraj() {
            return neeraj;
        }

        public void setNeeraj(String neeraj) {
            this.neeraj = neeraj;
        }

        public String getApprove() {
            return approve;
        }

        public void setApprove(String approve) {
            this.approve = approve;
        }

        public String getVoch_image_url() {
            return voch_image_url;
        }

        public void setVoch_image_url(String voch_image_url) {
            this.voch_image_url = voch_image_url;
        }

        public String getVoch_imagename() {
            return voch_imagename;
        }

        public void setVoch_imagename(String voch_imagename) {
            this.voch_imagename = voch_imagename;
        }

        String voch_imagename;
    }
}
