package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stands in for Firebase Crashlytics: the called members of FirebaseCrashlytics. The served library
 * needs a FirebaseApp made from the Firebase project's values, which the app doesn't have, so its
 * getInstance() throws; this one keeps the user id and writes logs and exceptions to the device log
 * instead of sending crash reports.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics instance;
    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "user " + userId, throwable);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }
}
