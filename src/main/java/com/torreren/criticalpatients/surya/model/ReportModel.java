/*
 * Holds a reply status and slip rows with patient name, scheme, pay mode, two amounts, date, time,
 * cashier and user; ReceiptModel extends this class and so shares these rows.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of getReportShow: the report rows of a hand-over.
 */
public class ReportModel {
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
        private String name;
        private String scheme;
        private String pay_mode;
        private String amount;
        /**
         * A second amount beside amount; both are strings and nothing here compares them.
         */
        private String amount_by_cashier;
        /**
         * Date and time arrive as two strings and are kept apart.
         */
        private String date;
        private String time;
        private String cashier;
        private String user;

        public String getSlip_no() {
            return slip_no;
        }

        public String getName() {
            return name;
        }

        public String getScheme() {
            return scheme;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public String getAmount() {
            return amount;
        }

        public String getAmount_by_cashier() {
            return amount_by_cashier;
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
