package com.google.firebase.database;

/** Stands for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase). */
public class DatabaseReference {
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(null));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
    }
}
