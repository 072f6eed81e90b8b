/*
 * Holds a reply status and return rows identified by slip number, UHID and registration number,
 * with patient name, scheme, type, cash and total amounts, date, time, cashier and user.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of getReturnShow: the returns of a hand-over.
 */
public class ReturnModel {
    private String status;
    /**
     * Null when the reply carries no response key, so check it before use.
     */
    private List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String slip_no;
        /**
         * Both uhid and reg_no are held, so a row can be matched by either.
         */
        private String uhid;
        private String reg_no;
        private String name;
        private String scheme;
        private String type;
        /**
         * cash and total are separate strings; nothing here checks one against the other.
         */
        private String cash;
        private String total;
        private String date;
        private String time;
        private String cashier;
        private String user;

        public String getSlip_no() {
            return slip_no;
        }

        public String getUhid() {
            return uhid;
        }

        public String getReg_no() {
            return reg_no;
        }

        public String getName() {
            return name;
        }

        public String getScheme() {
            return scheme;
        }

        public String getType() {
            return type;
        }

        public String getCash() {
            return cash;
        }

        public String getTotal() {
            return total;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getCashier() {
            return cashier;
        }

        public String getUser() {
            return user;
        }
    }
}
