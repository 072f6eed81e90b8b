/*
 * Holds the JSON reply of the scoring endpoints. Gson fills the response list from the "response"
 * array, and each array element becomes one Response whose string fields are matched to JSON keys
 * through SerializedName. RetroInterface uses this type as the reply of both saveapache2 and
 * apache2get, so one shape serves both saving and reading. Nothing here validates or converts
 * values; callers read the raw strings through the getters.
 */
package com.torreren.criticalpatients.FBH.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Apache2Model implements Serializable {

    /**
     * Stays null when the reply has no "response" key, while an empty JSON array gives an empty
     * list, so callers must tell the two apart.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * As a non-static inner class, each Response holds a reference to its enclosing Apache2Model,
     * so Java serialization writes that outer object too; this works because Apache2Model is
     * Serializable as well.
     */
    public class Response implements Serializable {

        public String getGcs() {
            return gcs;
        }

        public void setGcs(String gcs) {
            this.gcs = gcs;
        }

        public String getRr() {
            return rr;
        }

        public void setRr(String rr) {
            this.rr = rr;
        }

        public String getHr() {
            return hr;
        }

        public void setHr(String hr) {
            this.hr = hr;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getVentilator() {
            return ventilator;
        }

        public void setVentilator(String ventilator) {
            this.ventilator = ventilator;
        }

        public String getSodium() {
            return sodium;
        }

        public void setSodium(String sodium) {
            this.sodium = sodium;
        }

        public String getPotassium() {
            return potassium;
        }

        public void setPotassium(String potassium) {
            this.potassium = potassium;
        }

        public String getCretinine() {
            return cretinine;
        }

        public void setCretinine(String cretinine) {
            this.cretinine = cretinine;
        }

        public String getPlatelets() {
            return platelets;
        }

        public void setPlatelets(String platelets) {
            this.platelets = platelets;
        }

        public String getHaemocrit() {
            return haemocrit;
        }

        public void setHaemocrit(String haemocrit) {
            this.haemocrit = haemocrit;
        }

        public String getWbc() {
            return wbc;
        }

        public void setWbc(String wbc) {
            this.wbc = wbc;
        }

        public String getSofascore() {
            return sofascore;
        }

        public void setSofascore(String sofascore) {
            this.sofascore = sofascore;
        }

        public String getApachescore() {
            return apachescore;
        }

        public void setApachescore(String apachescore) {
            this.apachescore = apachescore;
        }

        public String getSofamoralityrate() {
            return sofamoralityrate;
        }

        public void setSofamoralityrate(String sofamoralityrate) {
            this.sofamoralityrate = sofamoralityrate;
        }

        public String getApachemoralityrate() {
            return apachemoralityrate;
        }

        public void setApachemoralityrate(String apachemoralityrate) {
            this.apachemoralityrate = apachemoralityrate;
        }

        /**
         * Gson matches by the SerializedName value, not by Java name or by declaration order, so
         * renaming a field is harmless while changing an annotation string changes which JSON key
         * fills it. A key absent from the reply leaves its field null.
         */
        @SerializedName("gcs")
        @Expose
        String gcs;
        /**
         * Every value is kept as a String; Gson's string handling also accepts JSON numbers, so a
         * reply of 18 or "18" both land here as "18", and callers parse before doing arithmetic.
         */
        @SerializedName("rr")
        @Expose
        String rr;
        @SerializedName("hr")
        @Expose
        String hr;
        @SerializedName("map")
        @Expose
        String map;
        @SerializedName("temp")
        @Expose
        String temp;
        @SerializedName("ventilator")
        @Expose
        String ventilator;
        @SerializedName("sodium")
        @Expose
        String sodium;
        @SerializedName("potassium")
        @Expose
        String potassium;
        @SerializedName("cretinine")
        @Expose
        String cretinine;
        @SerializedName("platelets")
        @Expose
        String platelets;
        @SerializedName("haemocrit")
        @Expose
        String haemocrit;
        @SerializedName("wbc")
        @Expose
        String wbc;
        /**
         * Scores and rates follow the same string rule as the inputs above, so no rounding or unit
         * is applied on this side.
         */
        @SerializedName("sofascore")
        @Expose
        String sofascore;
        @SerializedName("apachescore")
        @Expose
        String apachescore;
        @SerializedName("sofamoralityrate")
        @Expose
        String sofamoralityrate;
        @SerializedName("apachemoralityrate")
        @Expose
        String apachemoralityrate;


    }
}
