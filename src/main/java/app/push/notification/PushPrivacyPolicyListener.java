/*
 * Continues push registration once a privacy policy update arrives. The BuzzAdPush instance,
 * activity, flag and register listener captured at construction are passed to
 * proceedRegisterWithDialog when the update is positive. Otherwise the listener is told that
 * registration was canceled.
 */
package app.push.notification;

import android.app.Activity;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener;

import java.util.Objects;

public final class PushPrivacyPolicyListener implements PrivacyPolicyEventListener {
    public final BuzzAdPush buzzAdPush;
    public final Activity activity;
    public final Boolean flag;
    public final BuzzAdPush.OnRegisterListener listener;

    public PushPrivacyPolicyListener(BuzzAdPush buzzAdPush, Activity activity, Boolean bool, BuzzAdPush.OnRegisterListener onRegisterListener) {
        this.buzzAdPush = buzzAdPush;
        this.activity = activity;
        this.flag = bool;
        this.listener = onRegisterListener;
    }

    @Override // com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventListener
    public final void onUpdated(boolean z) {
        BuzzAdPush buzzAdPush = this.buzzAdPush;
        Activity activity = this.activity;
        Boolean bool = this.flag;
        BuzzAdPush.OnRegisterListener onRegisterListener = this.listener;
        // Fails with NullPointerException if no BuzzAdPush was supplied, before either branch
        // runs, even on the cancel path.
        Objects.requireNonNull(buzzAdPush);
        if (z) {
            buzzAdPush.proceedRegisterWithDialog(activity, bool, onRegisterListener);
        } else {
            // Only the cancel callback runs here; nothing is registered.
            onRegisterListener.onCanceled();
        }
    }
}
