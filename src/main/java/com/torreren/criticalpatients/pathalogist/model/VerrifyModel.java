package com.torreren.criticalpatients.pathalogist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of invest_list_details: the result values of one investigation. VerrifyFindingValue
 * shows the list only when message is exactly "Success".
 */
public class VerrifyModel {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;

    public List<Response> getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One result value. pathoresult_critical is "1" for a critical value, "0" otherwise; the
     * adapter calls equals/length on every field, so none may be missing.
     */
    public class Response {

        @SerializedName("ptest_test_form")
        @Expose
        private String ptest_test_form;
        @SerializedName("pathoresult_testval")
        @Expose
        private String pathoresult_testval;
        @SerializedName("ptest_unit")
        @Expose
        private String ptest_unit;
        @SerializedName("pathoresult_critical")
        @Expose
        private String pathoresult_critical;

        public String getPtest_test_form() {
            return ptest_test_form;
        }

        public String getPathoresult_testval() {
            return pathoresult_testval;
        }

        public String getPtest_unit() {
            return ptest_unit;
        }

        public String getPathoresult_critical() {
            return pathoresult_critical;
        }
    }
}
