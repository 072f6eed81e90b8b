/*
 * Gson model for a referral reply: a status string, a message and a list of Response entries. Each
 * entry carries string fields for registration, receipt, name, schedule, entry date and the
 * doctor, driver and employee with their amounts, plus a district of unfixed type. @SerializedName
 * maps each JSON key to its field. @Expose matters only for a Gson instance built to exclude
 * fields without it.
 */
package com.torreren.criticalpatients.Referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonReferral {

    /**
     * Left null when the reply has no "response" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as text, so a check against a status must compare strings, for example "1", not the
     * number 1.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Response> getResponse() {
        return response;
    }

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
     * One referral row. Gson fills the fields by key, so their order in the class does not matter;
     * name and the amount fields are declared after some accessors that use them.
     */
    public class Response {

        @SerializedName("reg")
        @Expose
        private String reg;
        @SerializedName("rec")
        @Expose
        private String rec;
        @SerializedName("driver")
        @Expose
        private String driver;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("sch")
        @Expose
        private String sch;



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
        /**
         * The JSON key "driver_amount" is mapped onto the camel-case field by the annotation. The
         * doctor and employee amounts below are mapped the same way.
         */
        @SerializedName("driver_amount")
        @Expose
        private String driverAmount;
        @SerializedName("doctor")
        @Expose
        private String doctor;
        @SerializedName("entrydt")
        @Expose
        private String entrydt;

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

        /**
         * Declared as Object, so Gson stores whatever JSON arrives here. A string stays a String,
         * a number becomes a Double, a nested object becomes a map, and JSON null becomes null.
         */
        @SerializedName("district")
        @Expose
        private Object district;

        public Object getDistrict() {
            return district;
        }

        public void setDistrict(Object district) {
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

        @SerializedName("doctor_amount")
        @Expose
        private String doctorAmount;
        @SerializedName("employee")
        @Expose
        private String employee;
        @SerializedName("employee_amount")
        @Expose
        private String employeeAmount;

    }

}
