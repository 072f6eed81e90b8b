package com.torreren.criticalpatients.Doctor.Pjo_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the single-file uploads (upload_Image, upload_Voucher ...). Status is text: "1" saved,
 * "0" failed; message is shown to the user either way.
 */
public class UploadImageUhidModel {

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
