package com.google.firebase.database;

/** Stands for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
