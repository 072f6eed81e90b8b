package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of fhb_insert (sendAllDataToServer). Status is text: "1" means the form was saved; the
 * message is shown either way.
 */
public class FbhModel {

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
