/*
 * Gson fills status and the list of districts, each with an id and a district name. With no
 * @SerializedName, the JSON keys must match the field names as written.
 */
package com.torreren.criticalpatients.sourabhvarma;

import java.util.List;

/**
 * Reply of get_city: the districts for the city spinner.
 */
public class CityModel {
    String status;
    public List<Response> response = null;

    public String getStatus() {
        return status;
    }

    public List<Response> getResponse() {
        return response;
    }

    public class Response {
        String id;
        String district;

        public String getId() {
            return id;
        }

        public String getDistrict() {
            return district;
        }
    }
}
