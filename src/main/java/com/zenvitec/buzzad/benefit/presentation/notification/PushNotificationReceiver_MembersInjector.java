/*
 * Fills the launchActivityLifecycleObserver field of a PushNotificationReceiver for Dagger member
 * injection. injectMembers obtains an observer from the held provider and passes it to the static
 * setter, which assigns the field directly. The static setter can also be used alone when an
 * observer is already at hand.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationReceiver_MembersInjector implements MembersInjector<PushNotificationReceiver> {
    public final Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider;

    public PushNotificationReceiver_MembersInjector(Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
        this.launchActivityLifecycleObserverProvider = launchActivityLifecycleObserverProvider;
    }

    public static MembersInjector<PushNotificationReceiver> create(Provider<LaunchActivityLifecycleObserver> launchActivityLifecycleObserverProvider) {
        return new PushNotificationReceiver_MembersInjector(launchActivityLifecycleObserverProvider);
    }

    @Override
    public void injectMembers(PushNotificationReceiver instance) {
        // The provider is consulted anew for every receiver instance injected.
        injectLaunchActivityLifecycleObserver(instance, launchActivityLifecycleObserverProvider.get());
    }

    public static void injectLaunchActivityLifecycleObserver(PushNotificationReceiver instance,
                                                             LaunchActivityLifecycleObserver launchActivityLifecycleObserver) {
        instance.launchActivityLifecycleObserver = launchActivityLifecycleObserver;
    }
}
