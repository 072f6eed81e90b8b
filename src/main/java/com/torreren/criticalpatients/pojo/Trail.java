package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of show_multiimage: the issued letters with their images. Status is text: "1" found,
 * "0" none.
 */
public class Trail {

    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One letter: PARAM1 letter id (sent on to ShowimgGrid as "letter_id"), PARAM2 letter number,
     * PARAM3 date, PARAM4 from, PARAM5 subject, PARAM6 forwarded to.
     */
    public class Response {

        @SerializedName("PARAM1")
        @Expose
        private String PARAM1;
        @SerializedName("PARAM2")
        @Expose
        private String PARAM2;
        @SerializedName("PARAM3")
        @Expose
        private String PARAM3;
        @SerializedName("PARAM4")
        @Expose
        private String PARAM4;
        @SerializedName("PARAM5")
        @Expose
        private String PARAM5;
        @SerializedName("PARAM6")
        @Expose
        private String PARAM6;

        public String getPARAM1() {
            return PARAM1;
        }

        public String getPARAM2() {
            return PARAM2;
        }

        public String getPARAM3() {
            return PARAM3;
        }

        public String getPARAM4() {
            return PARAM4;
        }

        public String getPARAM5() {
            return PARAM5;
        }

        public String getPARAM6() {
            return PARAM6;
        }
    }
}
