package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of savevitalsigns. Status arrives as text; "1" means the vital signs were saved.
 */
public class Pojo_Rmo {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
