package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_list_referral_priya and get_outside_referral2 as the older screens read it:
 * "response" is a list of groups, and callers read only the first group.
 */
public class ReferralPojo {
    public List<List<Response>> response = null;

    public List<List<Response>> getResponse() {
        return response;
    }

    public class Response {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
