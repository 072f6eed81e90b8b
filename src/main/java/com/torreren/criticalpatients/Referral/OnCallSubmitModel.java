package com.torreren.criticalpatients.Referral;

/**
 * Reply of the submit/insert routes (submit_oncall, submit_overtime, insert_leave, insert_requisition).
 */
public class OnCallSubmitModel {
    String status;
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
