package com.google.firebase.perf.network;

/**
 * Stands in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf is not
 * served): measures nothing and hands back the connection it was given.
 */
public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
