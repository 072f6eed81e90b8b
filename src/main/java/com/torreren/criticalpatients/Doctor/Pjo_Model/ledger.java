package com.torreren.criticalpatients.Doctor.Pjo_Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of show_lager: the ledgers of a vendor. The accessors keep the firm names that
 * AddVoucher calls, but they hold the ledger id and ledger name.
 */
public class ledger {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One ledger row.
     */
    public class Response {

        @SerializedName("ladger_id")
        @Expose
        private String firmId;
        @SerializedName("ladger_name")
        @Expose
        private String firmName;

        public String getFirmId() {
            return firmId;
        }

        public String getFirmName() {
            return firmName;
        }
    }
}
