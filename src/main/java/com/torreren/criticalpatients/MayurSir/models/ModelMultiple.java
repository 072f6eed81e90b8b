package com.torreren.criticalpatients.MayurSir.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of priscription_uploadmultiple. Status is text: "1" means the files were saved.
 */
public class ModelMultiple {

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
