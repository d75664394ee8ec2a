/*
 * Stand-in for Firebase Crashlytics. It can't start without the app's Firebase project and the
 * build id that the Crashlytics Gradle plugin writes, neither of which is in this tree; breadcrumbs
 * and recorded exceptions go to the log instead of the crash-report server.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        // Logged here; the SDK attaches it to the next report.
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }
}
