// Stand-in for com.google.firebase.auth.FacebookAuthCredential (firebase-auth is not served): a
// Facebook access token handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class FacebookAuthCredential extends AuthCredential {
    final String accessToken;

    FacebookAuthCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return FacebookAuthProvider.PROVIDER_ID;
    }
}
