/*
 * Reacts to RegionAction values from an observed LiveData by starting activities from the held
 * settings fragment. A Sending action opens the app's store listing. A SendMail action writes a
 * feedback email that carries the action's uid. A NavAction.Back action starts a screen for a
 * result with request code 601, and any other action starts the intent that
 * AppUtils.createIntentForFragment builds for it. Every branch launches through the fragment, so
 * the fragment must be attached to its host when a value arrives.
 */
package app.dashboard.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment;

import app.util.AppUtils;
import app.region.ui.action.RegionAction;

import kotlin.jvm.internal.Intrinsics;

public final class SettingActionObserver implements Observer {
    /**
     * Fragment that launches every intent and supplies the context; it is set once in the
     * constructor.
     */
    public final NewSettingFragment newSettingFragment;

    public SettingActionObserver(NewSettingFragment newSettingFragment) {
        this.newSettingFragment = newSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewSettingFragment newSettingFragment = this.newSettingFragment;
        // The observed LiveData must carry RegionAction values; any other type throws
        // ClassCastException here.
        RegionAction regionAction = (RegionAction) obj;
        int initialValue = NewSettingFragment.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(newSettingFragment, "this$0");
        if (regionAction instanceof RegionAction.MailAction.Sending) {
            Context context = newSettingFragment.getContext();
            String packageName = null;
            if (context != null) {
                packageName = context.getPackageName();
            }
            // Open the store app, falling back to the store web page
            try {
                // ActivityNotFoundException is thrown when nothing handles the market scheme,
                // which sends control to the web URL below for the same package.
                newSettingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
            } catch (ActivityNotFoundException unused) {
                newSettingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
            }
        } else if (regionAction instanceof RegionAction.NavAction.Back) {
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            // Started for a result so that the fragment's onActivityResult receives request code
            // 601 when the opened screen returns.
            newSettingFragment.startActivityForResult(AppUtils.createIntentForFragment(regionAction, newSettingFragment), 601);
        } else if (regionAction instanceof RegionAction.MailAction.SendMail) {
            String token = ((RegionAction.MailAction.SendMail) regionAction).getUid();
            Intrinsics.checkNotNullParameter(newSettingFragment, "<this>");
            Intrinsics.checkNotNullParameter("[사용자문의] 지도앱 문의", "title");
            Intrinsics.checkNotNullParameter(token, "token");
            // A SEND intent with the recipient, the fixed subject and a body built from the uid
            // token.
            Intent intent = new Intent("android.intent.action.SEND");
            try {
                Context context = newSettingFragment.getContext();
                // If the context or package manager is null, neither the mail intent nor the
                // fallback runs, and nothing happens.
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", "[사용자문의] 지도앱 문의");
                        intent.putExtra("android.intent.extra.TEXT", AppUtils.buildFeedbackBody(token));
                        intent.setType("text/html");
                        // Limits the intent to one mail app package, and resolveActivity then
                        // checks that this package can handle it.
                        intent.setPackage("com.google.android.gm");
                        if (intent.resolveActivity(packageManager) != null) {
                            newSettingFragment.startActivity(intent);
                        } else {
                            // Used when that package is not installed or cannot take the intent,
                            // so the user can still send feedback.
                            AppUtils.sendFeedbackEmailFromFragment(newSettingFragment, "[사용자문의] 지도앱 문의", token);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while preparing or starting the intent is printed and then handled
                // by the same AppUtils fallback.
                e.printStackTrace();
                AppUtils.sendFeedbackEmailFromFragment(newSettingFragment, "[사용자문의] 지도앱 문의", token);
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            // Default branch for every remaining action type, started without expecting a result.
            newSettingFragment.startActivity(AppUtils.createIntentForFragment(regionAction, newSettingFragment));
        }
    }
}
