/*
 * Maps the ward-choice reply into Java objects: a top-level envelope with message and status
 * strings plus one Response object, and inside it three per-floor lists of ward entries.
 * RetroInterface returns this type from choose_ward. Each floor has its own inner class because
 * the server uses a different JSON key for the ward name and total on each floor, while ward_no is
 * shared. All values stay strings, and each list is null when its key is absent.
 */
package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dashboard {

    /**
     * A single object here, unlike the lists in Apache2Model and VoucherModel, so a reply whose
     * "response" is an array fails to parse into this field.
     */
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Status is kept as text and is not checked here; any comparison with a success value happens
     * in the caller.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public class Response {

        /**
         * These JSON keys contain a space and hyphens, which cannot be Java identifiers, so
         * SerializedName is what links them to the fields.
         */
        @SerializedName("Ground Floor")
        @Expose
        private List<GroundFloor> groundFloor = null;
        @SerializedName("Floor-1")
        @Expose
        private List<Floor1> floor1 = null;
        @SerializedName("Floor-2")
        @Expose
        private List<Floor2> floor2 = null;

        public List<GroundFloor> getGroundFloor() {
            return groundFloor;
        }

        public void setGroundFloor(List<GroundFloor> groundFloor) {
            this.groundFloor = groundFloor;
        }

        public List<Floor1> getFloor1() {
            return floor1;
        }

        public void setFloor1(List<Floor1> floor1) {
            this.floor1 = floor1;
        }

        public List<Floor2> getFloor2() {
            return floor2;
        }

        public void setFloor2(List<Floor2> floor2) {
            this.floor2 = floor2;
        }

        /**
         * The floor classes are non-static inner classes of Response; Gson builds them while
         * parsing, but creating one by hand needs an existing Response, as in response.new
         * GroundFloor().
         */
        public class GroundFloor {

            @SerializedName("ground_ward")
            @Expose
            private String groundWard;
            @SerializedName("ward_no")
            @Expose
            private String ward_no;

            public String getWard_no() {
                return ward_no;
            }

            public void setWard_no(String ward_no) {
                this.ward_no = ward_no;
            }

            public String getGroundWard() {
                return groundWard;
            }

            public void setGroundWard(String groundWard) {
                this.groundWard = groundWard;
            }

            public String getGfolrepTotal() {
                return gfolrepTotal;
            }

            public void setGfolrepTotal(String gfolrepTotal) {
                this.gfolrepTotal = gfolrepTotal;
            }

            /**
             * Declared after the accessors; Gson ignores declaration order, so this placement has
             * no effect on mapping.
             */
            @SerializedName("gfolrep_total")
            @Expose
            private String gfolrepTotal;

        }

        /**
         * Same layout as GroundFloor, but the ward name and total come from the first_florward and
         * frstflr_total keys.
         */
        public class Floor1 {

            @SerializedName("first_florward")
            @Expose
            private String firstFlorward;

            public String getWard_no() {
                return ward_no;
            }

            public void setWard_no(String ward_no) {
                this.ward_no = ward_no;
            }

            @SerializedName("ward_no")
            @Expose
            private String ward_no;

            public String getFirstFlorward() {
                return firstFlorward;
            }

            public void setFirstFlorward(String firstFlorward) {
                this.firstFlorward = firstFlorward;
            }

            public String getFrstflrTotal() {
                return frstflrTotal;
            }

            public void setFrstflrTotal(String frstflrTotal) {
                this.frstflrTotal = frstflrTotal;
            }

            @SerializedName("frstflr_total")
            @Expose
            private String frstflrTotal;

        }

        /**
         * Same layout again with the secnd_florward and secnd_total keys; copying one floor class
         * to make another means changing both key strings.
         */
        public class Floor2 {

            public String getWard_no() {
                return ward_no;
            }

            public void setWard_no(String ward_no) {
                this.ward_no = ward_no;
            }

            @SerializedName("ward_no")
            @Expose
            private String ward_no;
            @SerializedName("secnd_florward")
            @Expose
            private String secndFlorward;
            @SerializedName("secnd_total")
            @Expose
            private String secndTotal;

            public String getSecndFlorward() {
                return secndFlorward;
            }

            public void setSecndFlorward(String secndFlorward) {
                this.secndFlorward = secndFlorward;
            }

            public String getSecndTotal() {
                return secndTotal;
            }

            public void setSecndTotal(String secndTotal) {
                this.secndTotal = secndTotal;
            }

        }
    }

}
