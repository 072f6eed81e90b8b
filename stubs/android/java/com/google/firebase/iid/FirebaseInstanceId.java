// A stand-in for com.google.firebase.iid.FirebaseInstanceId, for running the app here: no push
// service is reached; the token is made locally.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** A random token, the same for the whole process. */
    public String getToken() {
        return token;
    }
}
