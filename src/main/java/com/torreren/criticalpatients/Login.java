/*
 * Gson fills Login from the new_login reply. The outer object only wraps the list, and each
 * Response holds the user's ids, name and group as sent.
 */
package com.torreren.criticalpatients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of new_login. A wrong user name or password gives an empty "response" list.
 */
public class Login {

    /**
     * Null when the reply has no "response" key and empty for a failed login, so both cases need
     * checking before the first row is read.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * The logged-in user; Login_Activity stores these values in the LoginPrefs preferences.
     */
    public class Response {

        @SerializedName("log_userid")
        @Expose
        private String logUserid;
        @SerializedName("log_username")
        @Expose
        private String logUsername;
        @SerializedName("log_usergroupname")
        @Expose
        private String logUsergroupname;
        /**
         * groupid and emp_id arrive as text and are returned unparsed.
         */
        @SerializedName("groupid")
        @Expose
        private String groupid;
        @SerializedName("emp_id")
        @Expose
        private String emp_id;

        public String getLogUserid() {
            return logUserid;
        }

        public String getLogUsername() {
            return logUsername;
        }

        public String getLogUsergroupname() {
            return logUsergroupname;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getEmp_id() {
            return emp_id;
        }
    }
}
