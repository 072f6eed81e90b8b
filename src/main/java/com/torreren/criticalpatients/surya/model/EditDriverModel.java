package com.torreren.criticalpatients.surya.model;

/**
 * Reply of editDriverRecord; callers check message for "Success".
 */
public class EditDriverModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
