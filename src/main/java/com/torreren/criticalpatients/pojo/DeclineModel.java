package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of insert_decline_referral (getdeclineItem) and refamt_appr (decline). Callers check that
 * the "response" list is not empty and that status is "1", and print the message.
 */
public class DeclineModel {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A row of the reply; no caller reads its content.
     */
    public class Response {
    }
}
