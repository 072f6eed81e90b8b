package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of insert_decline_referral as read by VerifyViewActivity. Status "1" declined, "0" with a
 * message otherwise.
 */
public class DeclinePojo {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
