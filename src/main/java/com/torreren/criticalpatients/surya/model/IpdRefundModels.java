package com.torreren.criticalpatients.surya.model;

/**
 * Reply of ipdRefundAmt; callers check message for "Success".
 */
public class IpdRefundModels {
    private String message;

    public String getMessage() {
        return message;
    }
}
