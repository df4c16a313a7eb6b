package com.google.firebase.auth;

/**
 * Stands in for Firebase Authentication's FirebaseUser (see FirebaseAuth): a signed-in user's uid
 * and whether it is anonymous.
 */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
