/*
 * Holds only a list of id/name string pairs with no status field; the list stays null when the
 * reply carries none.
 */
package com.torreren.criticalpatients.Referral;

import java.util.List;

/**
 * Reply of get_driver: drivers as name/id pairs.
 */
public class ReferralMode {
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
