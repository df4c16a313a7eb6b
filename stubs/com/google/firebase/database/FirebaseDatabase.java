package com.google.firebase.database;

/**
 * Stands for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
 * the called members. The database lives outside this machine, so every location reads as empty:
 * a listener hears once, at once, a snapshot without a value.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance(String url) {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference();
    }
}
