// Stand-in for the rewards SDK: the user's consent to its privacy policy, asked in a dialog and
// kept in preferences.
package com.zenvitec.buzzad.benefit.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class PrivacyPolicyManager {
    private final Context context;

    public PrivacyPolicyManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isConsentGranted() {
        return context.getSharedPreferences("buzzad_privacy", 0).getBoolean("consent", false);
    }

    public void showConsentUI(Activity activity, final PrivacyPolicyEventListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Allow personalised reward notifications?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> update(true, listener))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> update(false, listener))
                .setCancelable(false)
                .show();
    }

    /** The host grants the consent itself (the cash SDK asks its own age and terms first). */
    public void grantConsent() {
        context.getSharedPreferences("buzzad_privacy", 0).edit().putBoolean("consent", true).apply();
    }

    private void update(boolean granted, PrivacyPolicyEventListener listener) {
        context.getSharedPreferences("buzzad_privacy", 0).edit().putBoolean("consent", granted).apply();
        listener.onUpdated(granted);
    }
}
