// Stand-in for com.google.firebase.auth.ActionCodeSettings (firebase-auth is not served): named by
// the password-reset code; the stand-in's reset request needs no settings.
package com.google.firebase.auth;

public class ActionCodeSettings {
    private ActionCodeSettings() {
    }
}
