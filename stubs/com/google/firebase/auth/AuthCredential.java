// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served): a credential
// from another sign-in provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    public abstract String getProvider();
}
