package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of refamt_appr (approveMe). Status "1" means the amounts were approved.
 */
public class ApproveModel {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
