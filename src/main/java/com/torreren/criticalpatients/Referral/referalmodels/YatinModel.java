/*
 * Holds a JSON reply that Gson fills through @SerializedName: a status string, a message string
 * and a list of Response records. Each record has thirteen string values under the same keys as
 * ApprovedByModel's records. Plain getters and setters read and write them without conversion or
 * checks. A caller reads back exactly what the reply held, or null for keys it did not send.
 */
package com.torreren.criticalpatients.Referral.referalmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole reply, list included, be written with Java serialization.
 */
public class YatinModel implements Serializable {

    /**
     * Remains null if the reply lacks a "response" key, so check for null before iterating; an
     * empty JSON array yields an empty list.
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
     * Stores the passed list by reference; later edits to it are visible through getResponse().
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
     * Not a static class: each Response carries a hidden reference to its YatinModel, and
     * serializing one writes that outer object as well.
     */
    public class Response implements Serializable {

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
        /**
         * Dates are unparsed strings; no format is assumed or enforced here.
         */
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
         * Amounts are strings: Gson turns a JSON number like 250 into "250", and a caller needing
         * arithmetic must parse it and handle null or bad text.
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
