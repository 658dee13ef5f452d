// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): an account of
// the in-memory sign-in stand-in (see FirebaseAuth).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    /** Deleting an account needs a sign-in within this time, as the real service asks. */
    private static final long RECENT_LOGIN_MILLIS = 5 * 60 * 1000L;

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    long signInTime;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Task<Void> delete() {
        if (System.currentTimeMillis() - signInTime > RECENT_LOGIN_MILLIS) {
            return Tasks.forException(new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN",
                    "This operation needs a recent sign-in. Sign in again before retrying."));
        }
        auth.deleteAccount(this);
        return Tasks.forResult(null);
    }
}
