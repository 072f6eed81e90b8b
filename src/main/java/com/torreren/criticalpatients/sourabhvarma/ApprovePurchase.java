package com.torreren.criticalpatients.sourabhvarma;

/**
 * Reply of purchase status changes and of the purchase edit (ApprovePurchase, SaveEdit).
 */
public class ApprovePurchase {
    String status;
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
