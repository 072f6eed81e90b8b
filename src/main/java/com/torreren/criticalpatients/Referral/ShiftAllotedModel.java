/*
 * Holds a status string, a message string and a list of nested Response records, each with six
 * string fields for one shift allotment. These fields are the allotting user, the allotment date,
 * the from and to dates, the allotment id and the employee id. Both classes only store and return
 * values and do no parsing or checks, so every field starts as null until it is set.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

public class ShiftAllotedModel {
    String status;
    /**
     * The list is public and also has a getter and setter. It stays null, not empty, until set, so
     * code that loops over it must handle null.
     */
    public List<Response> response = null;
    String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }


    /**
     * A non-static inner class, so each Response is tied to an enclosing ShiftAllotedModel and can
     * only be created through an outer instance.
     */
    public class Response{

        /**
         * All six values are kept as raw strings, and dates and ids are not parsed here.
         */
        String shift_allot_user;
        String shift_allot_dt;
        String shift_fromdate;
        String shift_todate;
        String alott_shift_id;
        String shift_emp_id;

        public String getShift_allot_user() {
            return shift_allot_user;
        }

        public void setShift_allot_user(String shift_allot_user) {
            this.shift_allot_user = shift_allot_user;
        }

        public String getShift_allot_dt() {
            return shift_allot_dt;
        }

        public void setShift_allot_dt(String shift_allot_dt) {
            this.shift_allot_dt = shift_allot_dt;
        }

        public String getShift_fromdate() {
            return shift_fromdate;
        }

        public void setShift_fromdate(String shift_fromdate) {
            this.shift_fromdate = shift_fromdate;
        }

        public String getShift_todate() {
            return shift_todate;
        }

        public void setShift_todate(String shift_todate) {
            this.shift_todate = shift_todate;
        }

        public String getShift_emp_id() {
            return shift_emp_id;
        }

        public void setShift_emp_id(String shift_emp_id) {
            this.shift_emp_id = shift_emp_id;
        }

        public String getAlott_shift_id() {
            return alott_shift_id;
        }

        public void setAlott_shift_id(String alott_shift_id) {
            this.alott_shift_id = alott_shift_id;
        }
    }
}
