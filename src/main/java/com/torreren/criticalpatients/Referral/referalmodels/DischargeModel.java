/*
 * Holds a JSON reply that Gson maps onto Java fields: a status string, a message string and a list
 * of Response records. Each record carries fifteen string values. Thirteen of them have both
 * getters and setters, while ref_id and ref_uhid can only be read. Nothing here converts or
 * validates any value, so every value a caller reads is the raw string from the reply, or null
 * when the key was absent.
 */
package com.torreren.criticalpatients.Referral.referalmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every Response in its list, because Response is
 * Serializable too.
 */
public class DischargeModel implements Serializable {

    /**
     * Null until Gson finds a "response" key, so callers must check for null before looping; a
     * reply with an empty array gives an empty list.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so the caller and this model share
     * one list.
     */
    public void setResponse(List<Response> response) {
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
    /**
     * An inner class, not a static one: each record keeps a hidden link to an enclosing
     * DischargeModel, and serializing a record also writes that outer object.
     */
    public class Response implements Serializable {

        /**
         * Entry and exit dates stay as unparsed strings; any date handling is left to the caller.
         */
        @SerializedName("exitdt")
        @Expose
        private String exitdt;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("reg")
        @Expose
        private String reg;
        @SerializedName("sch")
        @Expose
        private String sch;
        @SerializedName("entrydt")
        @Expose
        private String entrydt;
        @SerializedName("rec")
        @Expose
        private String rec;
        @SerializedName("district")
        @Expose
        private String district;
        @SerializedName("doctor")
        @Expose
        private String doctor;
        /**
         * The amount fields hold strings, not numbers; Gson reads a JSON number such as 250 into
         * "250", and the caller must parse it and cope with null or non-numeric text.
         */
        @SerializedName("doctor_amount")
        @Expose
        private String doctorAmount;
        @SerializedName("driver")
        @Expose
        private String driver;
        @SerializedName("driver_amount")
        @Expose
        private String driverAmount;
        @SerializedName("employee")
        @Expose
        private String employee;
        @SerializedName("employee_amount")
        @Expose
        private String employeeAmount;
        /**
         * ref_id keeps its underscore in Java while ref_uhid maps to refUhid. Neither has a
         * setter, so their values come only from Gson, which writes private fields directly by
         * reflection.
         */
        @SerializedName("ref_id")
        @Expose
        private String ref_id;
        @SerializedName("ref_uhid")
        @Expose
        private String refUhid;

        /**
         * Returns null when the reply had no "ref_id" key.
         */
        public String getRef_id() {
            return ref_id;
        }

        public String getRefUhid() {
            return refUhid;
        }

        public String getExitdt() {
            return exitdt;
        }

        public void setExitdt(String exitdt) {
            this.exitdt = exitdt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReg() {
            return reg;
        }

        public void setReg(String reg) {
            this.reg = reg;
        }

        public String getSch() {
            return sch;
        }

        public void setSch(String sch) {
            this.sch = sch;
        }

        public String getEntrydt() {
            return entrydt;
        }

        public void setEntrydt(String entrydt) {
            this.entrydt = entrydt;
        }

        public String getRec() {
            return rec;
        }

        public void setRec(String rec) {
            this.rec = rec;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDoctor() {
            return doctor;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public String getDoctorAmount() {
            return doctorAmount;
        }

        public void setDoctorAmount(String doctorAmount) {
            this.doctorAmount = doctorAmount;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getDriverAmount() {
            return driverAmount;
        }

        public void setDriverAmount(String driverAmount) {
            this.driverAmount = driverAmount;
        }

        public String getEmployee() {
            return employee;
        }

        public void setEmployee(String employee) {
            this.employee = employee;
        }

        public String getEmployeeAmount() {
            return employeeAmount;
        }

        public void setEmployeeAmount(String employeeAmount) {
            this.employeeAmount = employeeAmount;
        }

    }
}
