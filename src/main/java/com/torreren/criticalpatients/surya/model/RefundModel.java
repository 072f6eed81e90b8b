package com.torreren.criticalpatients.surya.model;

/**
 * Reply of refundMe; callers check message for "Success".
 */
public class RefundModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
