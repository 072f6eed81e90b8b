/*
 * Maps a JSON reply of status, message and a response array onto Java objects. The envelope fields
 * carry Gson keys, while the ten fields of each Response row have none and are matched by their
 * exact names. All values stay strings, the amount and date included, and nothing here parses
 * them.
 */
package com.torreren.criticalpatients.surya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YellowPaymentModel {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is null unless the reply has a response key or setResponse is called.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This returns the stored list, not a copy, so changes through it affect this object.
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
     * This is an inner class, so building a row directly needs an outer YellowPaymentModel, as in
     * model.new Response().
     */
    public class Response {
    String remark;
    String voch_imagename;
    String voch_image_url;
    /**
     * The field, its getter and its setter all use the spelling ammount; an incoming key spelled
     * any other way would leave it null.
     */
    String ammount;
        String voch_paidto;
        String firm_short_name;
        String voch_purpose;
        String voch_paymode;
        String voch_id;
        /**
         * date is plain text, so turning it into a date type needs parsing with a pattern that
         * matches what the source sends.
         */
        String date;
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
