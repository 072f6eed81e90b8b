package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_outside_referral2 as the newer screens read it: a flat list of name/id pairs.
 */
public class ReferralPojoNew {
    public List<Response> response = null;

    public List<Response> getResponse() {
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
