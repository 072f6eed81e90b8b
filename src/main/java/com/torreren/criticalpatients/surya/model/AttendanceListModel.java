/*
 * Holds a status string and the per-day rows, with each date and punch time kept as the raw text
 * of the reply.
 */
package com.torreren.criticalpatients.surya.model;

import java.util.List;

/**
 * Reply of fetchattendance: the punches of one employee, one row per day.
 */
public class AttendanceListModel {
    private String status;
    /**
     * Null when the reply has no response key, so check it before reading its size.
     */
    private List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        private String date;
        private String in_time;
        private String out_time;

        public String getDate() {
            return date;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getOut_time() {
            return out_time;
        }
    }
}
