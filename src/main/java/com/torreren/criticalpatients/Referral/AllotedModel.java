/*
 * Holds the reply's status text and a list of rows, each with a name, a shift name and the shift's
 * from and to dates, all kept as strings exactly as the server sends them.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_empshift and get_emp_outside_list: the shifts allotted under a firm or department.
 */
public class AllotedModel {
    String status;
    /**
     * Stays null when the reply has no list; getResponse returns this same list, not a copy.
     */
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String name;
        String shift_name;
        String shift_fromdate;
        String shift_todate;

        public String getName() {
            return name;
        }

        public String getShift_name() {
            return shift_name;
        }

        public String getShift_fromdate() {
            return shift_fromdate;
        }

        public String getShift_todate() {
            return shift_todate;
        }
    }
}
