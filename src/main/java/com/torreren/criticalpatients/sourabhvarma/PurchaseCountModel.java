package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of getListCount: one row per purchase status with its title and count.
 */
public class PurchaseCountModel {
    String status;
    String message;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String title;
        String size;

        public String getTitle() {
            return title;
        }

        public String getSize() {
            return size;
        }
    }
}
