package com.google.firebase.database;

/** Stands for Firebase Realtime Database's ValueEventListener (see FirebaseDatabase). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
