// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: the served AAR (18.4.3) needs a
// configured FirebaseApp, its component registrars in the manifest, a Crashlytics build id and a
// network to start, so under Robolectric it cannot run. This plain stand-in writes the user id and
// each recorded exception to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        Log.w(TAG, "non-fatal exception (user " + userId + ")", throwable);
    }
}
