/*
 * Holds the reply's status text and a list of shifts, each an id and a name as strings; the list
 * stays null when the reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_shift_outside: the shifts offered for a designation.
 */
public class ShiftModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String shift_id;
        String shift_name;

        public String getShift_id() {
            return shift_id;
        }

        public String getShift_name() {
            return shift_name;
        }
    }
}
