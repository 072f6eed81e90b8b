// A stand-in for com.google.firebase.FirebaseApp, for running the app here: Firebase needs Google's
// servers and Play services, so this plain stand-in keeps only the call that the app makes.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /** Nothing to set up here: no network, no Play services. */
    public static void initializeApp(Context context) {
    }
}
