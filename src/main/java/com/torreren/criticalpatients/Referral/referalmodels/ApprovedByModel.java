/*
 * Holds a JSON reply that Gson maps onto Java fields through @SerializedName: a status string, a
 * message string and a list of Response records. Each record carries thirteen string values under
 * the keys named on its fields. The getters and setters read and write those values with no checks
 * or conversion. After Gson fills an instance, callers get back exactly the strings the reply
 * held, or null for any key the reply left out.
 */
package com.torreren.criticalpatients.Referral.referalmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a whole instance be written with Java serialization, and writing it also
 * writes each Response in its list.
 */
public class ApprovedByModel implements Serializable {

    /**
     * Stays null when the reply has no "response" key, so callers must check for null before
     * iterating; an empty JSON array gives an empty list instead.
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
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getResponse().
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
     * An inner, not static, class: each Response holds a hidden reference to an enclosing
     * ApprovedByModel, so serializing a Response also writes out that outer instance.
     */
    public class Response implements Serializable {

        /**
         * Dates are kept as raw strings; nothing here parses them or checks their format.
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
         * Amounts arrive as strings, so code that needs a number must parse them and handle a null
         * or non-numeric value itself; a JSON number such as 250 under "doctor_amount" is read by
         * Gson into the string "250".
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
        /**
         * The Java names match the JSON keys one for one, except that the three *_amount keys map
         * to camelCase fields.
         */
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
