// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth is not served): an account already exists for that email.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
