/*
 * Holds a reply status and rows of customer, item and four amounts, all as text; CashReportModel
 * extends this class, so a field change here changes its rows too.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of get_receipt_report_srv, get_return_report_srv and get_adv_return_srv.
 */
public class ReceiptReportModel {
    private String status;
    /**
     * Null when the reply carries no response key.
     */
    private List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String customer;
        private String item;
        private String amount;
        private String paid_amt;
        /**
         * amt_given and change_amt are separate strings from the reply; nothing here computes one
         * from the other.
         */
        private String amt_given;
        private String change_amt;

        public String getCustomer() {
            return customer;
        }

        public String getItem() {
            return item;
        }

        public String getAmount() {
            return amount;
        }

        public String getPaid_amt() {
            return paid_amt;
        }

        public String getAmt_given() {
            return amt_given;
        }

        public String getChange_amt() {
            return change_amt;
        }
    }
}
