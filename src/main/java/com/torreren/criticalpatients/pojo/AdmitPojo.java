/*
 * Gson model for a response that carries a message, a status and a list of admission records. Each
 * field is marked @Expose and mapped to its JSON key with @SerializedName, so a Gson set to
 * require @Expose still reads and writes them. Every value, amounts and dates included, is held as
 * a String exactly as sent, without parsing.
 */
package com.torreren.criticalpatients.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class AdmitPojo {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Stays null when the "response" key is missing from the JSON, so check it before iterating.
     */
    @Expose
    @SerializedName("response")
    private List<Response> response = null;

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
     * One admission entry. Some Java names differ from their JSON keys, for example admit_date
     * maps to admitDate, while ref_id and admit_time keep the key spelling.
     */
    public class Response {

        @Expose
        @SerializedName("reg")
        private String reg;
        @Expose
        @SerializedName("sch")
        private String sch;
        /**
         * Held as the raw string from the server, in whatever format it used; nothing here checks
         * or converts it.
         */
        @Expose
        @SerializedName("admit_date")
        private String admitDate;
        @Expose
        @SerializedName("rec")
        private String rec;
        @Expose
        @SerializedName("district")
        private String district;
        @Expose
        @SerializedName("doctor")
        private String doctor;
        /**
         * The amounts are strings, so "150" and "150.00" stay distinct and any arithmetic needs a
         * parse first; a missing key leaves the field null.
         */
        @Expose
        @SerializedName("doctor_amount")
        private String doctorAmount;
        @Expose
        @SerializedName("driver")
        private String driver;
        @Expose
        @SerializedName("driver_amount")
        private String driverAmount;
        @Expose
        @SerializedName("employee")
        private String employee;
        @Expose
        @SerializedName("employee_amount")
        private String employeeAmount;
        /**
         * ref_id and ref_uhid are separate keys with separate fields; neither is filled from the
         * other.
         */
        @Expose
        @SerializedName("ref_id")
        private String ref_id;
        @Expose
        @SerializedName("admit_time")
        private String admit_time;

        /**
         * Alias of getAdmit_time: both read the admit_time field, so either name returns the same
         * value.
         */
        public String getEntry_time() {
            return admit_time;
        }

        /**
         * Writes the same field as setAdmit_time, so whichever setter runs last decides the stored
         * value.
         */
        public void setEntry_time(String admit_time) {
            this.admit_time = admit_time;
        }

        public String getAdmit_time() {
            return admit_time;
        }

        public void setAdmit_time(String admit_time) {
            this.admit_time = admit_time;
        }

        /**
         * Declared among the methods but mapped like the other fields; Gson finds fields by
         * reflection wherever they appear in the class.
         */
        @Expose
        @SerializedName("ref_uhid")
         private String refUhid;

        public String getRef_id() {
            return ref_id;
        }

        public void setRef_id(String ref_id) {
            this.ref_id = ref_id;
        }

        public String getRefUhid() {
            return refUhid;
        }

        public void setRefUhid(String refUhid) {
            this.refUhid = refUhid;
        }

        @Expose
        @SerializedName("name")
        private String name;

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

        public String getAdmitDate() {
            return admitDate;
        }

        public void setAdmitDate(String admitDate) {
            this.admitDate = admitDate;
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
