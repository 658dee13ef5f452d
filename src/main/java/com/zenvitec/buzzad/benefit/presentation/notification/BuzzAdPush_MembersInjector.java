/*
 * Populates the four @Inject fields of BuzzAdPush: app id, context, privacy policy manager and
 * launch activity lifecycle observer. injectMembers reads each provider once per call, in that
 * order, and hands the value to a matching static setter that assigns the field directly. The
 * BuzzAdPush constructor runs this injection before it touches context and the observer.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;

import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.qualifier.AppId;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzAdPush_MembersInjector implements MembersInjector<BuzzAdPush> {
    public final Provider<String> appIdProvider;

    public final Provider<Context> contextProvider;

    public final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

    /**
     * Yields the observer that the BuzzAdPush constructor registers for activity lifecycle
     * callbacks on the application.
     */
    public final Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public BuzzAdPush_MembersInjector(Provider<String> appIdProvider,
                                      Provider<Context> contextProvider,
                                      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
                                      Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
        this.appIdProvider = appIdProvider;
        this.contextProvider = contextProvider;
        this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
        this.launchActivityLifecycleObserverProvider = launchActivityLifecycleObserverProvider;
    }

    public static MembersInjector<BuzzAdPush> create(Provider<String> appIdProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
                                                     Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
        return new BuzzAdPush_MembersInjector(appIdProvider, contextProvider, privacyPolicyManagerProvider, launchActivityLifecycleObserverProvider);
    }

    @Override
    public void injectMembers(BuzzAdPush instance) {
        // The order of these calls does not change the outcome, because each setter writes a
        // separate field and none reads another.
        injectAppId(instance, appIdProvider.get());
        injectContext(instance, contextProvider.get());
        injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
        injectLaunchActivityLifecycleObserver(instance, launchActivityLifecycleObserverProvider.get());
    }

    @AppId
    public static void injectAppId(BuzzAdPush instance, String appId) {
        instance.appId = appId;
    }

    public static void injectContext(BuzzAdPush instance, Context context) {
        instance.context = context;
    }

    public static void injectPrivacyPolicyManager(BuzzAdPush instance,
                                                  PrivacyPolicyManager privacyPolicyManager) {
        instance.privacyPolicyManager = privacyPolicyManager;
    }

    public static void injectLaunchActivityLifecycleObserver(BuzzAdPush instance,
                                                             LaunchActivityLifecycleObserver launchActivityLifecycleObserver) {
        instance.launchActivityLifecycleObserver = launchActivityLifecycleObserver;
    }
}
