// A stand-in for com.google.firebase.messaging.FirebaseMessaging, for running the app here: no
// push service is reached, so subscribing to a topic does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
    }
}
