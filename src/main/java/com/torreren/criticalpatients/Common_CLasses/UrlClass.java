package com.torreren.criticalpatients.Common_CLasses;

public class UrlClass {
    /**
     * Points the app at another server. Only Common_data objects made after this call use it.
     */
    public static void setUrl(String url) {
        Common_data.URL = url;
    }
}
