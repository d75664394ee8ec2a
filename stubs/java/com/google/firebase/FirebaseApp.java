/*
 * Stand-in for Firebase's FirebaseApp (firebase-common). The app's Firebase project configuration
 * (the google-services file and the values its Gradle plugin writes) is not part of this tree, so
 * no real Firebase component can start; this keeps the application context for the other
 * Firebase stand-ins, as FirebaseInitProvider does on a phone.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Always makes an app here; the SDK returns null when the project's options are missing
        // from the resources.
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
