/*
 * Gson fills the reply status and a list of Response rows, one per purchase ticket. Every value,
 * quantities and amounts included, is kept as text and returned by getters without parsing.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of PurchasePending: the purchase tickets in one status.
 */
public class PurchasePending {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    /**
     * Each field name is also its JSON key, e.g. item_name and purchby, so renaming a field
     * silently leaves it null.
     */
    public class Response {
        String purchid;
        String item_name;
        String date;
        String deptname;
        String creator;
        String stock;
        /**
         * qty and amt are strings, so a caller must parse them before any arithmetic.
         */
        String qty;
        String amt;
        String purchby;
        String rpu;

        public String getPurchid() {
            return purchid;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getDate() {
            return date;
        }

        public String getDeptname() {
            return deptname;
        }

        public String getCreator() {
            return creator;
        }

        public String getStock() {
            return stock;
        }

        public String getQty() {
            return qty;
        }

        public String getAmt() {
            return amt;
        }

        public String getPurchby() {
            return purchby;
        }

        public String getRpu() {
            return rpu;
        }
    }
}
