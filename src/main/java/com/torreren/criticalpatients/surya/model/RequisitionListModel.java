/*
 * Holds a reply status and requisition rows: who filled it, department, item with unit and
 * quantity, date and the row's own status.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of getrequisitionlist: the item requisitions.
 */
public class RequisitionListModel {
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
        private String filled_by;
        private String dep_name;
        private String item_name;
        private String item_unit;
        /**
         * The quantity is text and reads with item_unit beside it.
         */
        private String prest_qty;
        private String date;
        /**
         * Status of the single requisition, apart from the reply status above.
         */
        private String status;

        public String getFilled_by() {
            return filled_by;
        }

        public String getDep_name() {
            return dep_name;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_unit() {
            return item_unit;
        }

        public String getPrest_qty() {
            return prest_qty;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
