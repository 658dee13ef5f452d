// Stand-in for the rewards SDK's entry point (the BuzzAd Benefit SDK is not served): it keeps the
// start configuration, the user profile and the privacy consent, and starts the SDK's base (core
// and components, under the app's package name as app id, with the feed config's unit); the
// session is ready once init has run, and init hands the pop config to the pop. A profile set with
// a user id is signed in as the rewards service would: it gets a session key. It loads and shows
// no ads.
package com.zenvitec.buzzad.benefit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.UUID;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

public class BuzzAdBenefit {
    public static final String ACTION_SESSION_READY = "com.zenvitec.buzzad.benefit.SESSION_READY";

    private static BuzzAdBenefit instance;
    private static PrivacyPolicyManager privacyPolicyManager;
    private static UserProfile userProfile;

    private final Context context;
    private final BuzzAdBenefitConfig config;

    private BuzzAdBenefit(Context context, BuzzAdBenefitConfig config) {
        this.context = context;
        this.config = config;
    }

    public static synchronized void init(Context context, BuzzAdBenefitConfig config) {
        instance = new BuzzAdBenefit(context.getApplicationContext(), config);
        BuzzAdBenefitBase.init(context, context.getPackageName(), config.getFeedConfig() != null ? config.getFeedConfig().getUnitId() : null);
        BuzzAdBenefitBase.getInstance().getCore().setUserProfile(userProfile);
        privacyPolicyManager = new PrivacyPolicyManager(context);
        context.sendBroadcast(new Intent(ACTION_SESSION_READY).setPackage(context.getPackageName()));
        BuzzAdPop.onPopConfig(context);
    }

    public static BuzzAdBenefit getInstance() {
        return instance;
    }

    public BuzzAdBenefitConfig getConfig() {
        return config;
    }

    /** The consent store; there is none before init. */
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        return privacyPolicyManager;
    }

    public static UserProfile getUserProfile() {
        return userProfile;
    }

    public static void setUserProfile(UserProfile profile) {
        if (profile != null && profile.getUserId() != null && profile.getSessionKey() == null) {
            profile = new UserProfile.Builder(profile).sessionKey(UUID.randomUUID().toString()).build();
        }
        userProfile = profile;
        if (BuzzAdBenefitBase.getInstance() != null) BuzzAdBenefitBase.getInstance().getCore().setUserProfile(profile);
    }

    public static void registerSessionReadyBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ACTION_SESSION_READY));
    }

    /** The rewards inquiry page: opens the app's own page for the unit (no inquiry server here). */
    public void showInquiryPage(Context context, String unitId) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
