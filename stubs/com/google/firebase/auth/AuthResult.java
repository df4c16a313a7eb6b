package com.google.firebase.auth;

/**
 * Stands in for Firebase Authentication's AuthResult (see FirebaseAuth): the user a sign-in gave.
 */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
