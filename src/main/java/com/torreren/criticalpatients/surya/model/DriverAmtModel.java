/*
 * Holds only the row list, with no status, and each row keeps its amount as text exactly as it
 * arrives.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of driverListSurya and searchDriver: drivers and vendors with their referral amount.
 */
public class DriverAmtModel {
    /**
     * Null when the reply carries no response key, so check it before use.
     */
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String vendor_id;
        private String vendor_name;
        private String firm_short_name;
        private String vendor_mobile;
        private String district;
        /**
         * Kept as a string, so any sum or comparison needs parsing first.
         */
        private String driver_ref_amount;
        /**
         * The spelling follows the reply's key; the converter matches fields by name, so renaming
         * the field leaves it null.
         */
        private String vehical_type;

        public String getVendor_id() {
            return vendor_id;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public String getFirm_short_name() {
            return firm_short_name;
        }

        public String getVendor_mobile() {
            return vendor_mobile;
        }

        public String getDistrict() {
            return district;
        }

        public String getDriver_ref_amount() {
            return driver_ref_amount;
        }

        public String getVehical_type() {
            return vehical_type;
        }
    }
}
