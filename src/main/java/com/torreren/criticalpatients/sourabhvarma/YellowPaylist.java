/*
 * Holds one reply of the payment list request: a status string, a message, and a list of Response
 * rows, each describing one voucher entirely as strings. The list screens treat a reply as usable
 * only when status equals "1" and the list is non-null, and read each row through its getters when
 * binding a card.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

public class YellowPaylist {
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * Compared as text: "1" lets the screens build a list, and anything else, null included, shows
     * the no-data text.
     */
    String status;
    String message;
    /**
     * Public as well as behind its getter and setter; it stays null unless set, which is why
     * callers test it before calling size().
     */
    public List<Response>response;

    /**
     * A non-static inner class, so every Response instance belongs to an enclosing YellowPaylist.
     */
    public class Response {

        /**
         * The amount is a String too; the cards display it as text without parsing.
         */
        String voch_paidto,voch_purpose,voch_imagename,remark,voch_image_url,date,firm_short_name,voch_paymode,ammount,voch_id;

        public String getVoch_id() {
            return voch_id;
        }

        public void setVoch_id(String voch_id) {
            this.voch_id = voch_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFirm_short_name() {
            return firm_short_name;
        }

        public void setFirm_short_name(String firm_short_name) {
            this.firm_short_name = firm_short_name;
        }

        public String getVoch_paidto() {
            return voch_paidto;
        }

        public void setVoch_paidto(String voch_paidto) {
            this.voch_paidto = voch_paidto;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getVoch_purpose() {
            return voch_purpose;
        }

        public void setVoch_purpose(String voch_purpose) {
            this.voch_purpose = voch_purpose;
        }

        /**
         * YellowPaylistActivity collapses "/CNV/" segments in this path and appends it to a base
         * address before opening it.
         */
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
    }
}
