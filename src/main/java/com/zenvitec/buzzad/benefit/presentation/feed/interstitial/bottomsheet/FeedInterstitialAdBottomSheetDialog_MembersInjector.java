/*
 * Sets the feedViewModelFactory field of a FeedInterstitialAdBottomSheetDialog for Dagger member
 * injection. injectMembers asks the held provider for a FeedViewModelFactory and hands it to the
 * static injectFeedViewModelFactory, which writes the field directly. The static method can also
 * be called on its own with an explicit value.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedInterstitialAdBottomSheetDialog_MembersInjector implements MembersInjector<FeedInterstitialAdBottomSheetDialog> {
    public final Provider<FeedViewModelFactory> feedViewModelFactoryProvider;

    public FeedInterstitialAdBottomSheetDialog_MembersInjector(Provider<FeedViewModelFactory> feedViewModelFactoryProvider) {
        this.feedViewModelFactoryProvider = feedViewModelFactoryProvider;
    }

    public static MembersInjector<FeedInterstitialAdBottomSheetDialog> create(
            Provider<FeedViewModelFactory> feedViewModelFactoryProvider) {
        return new FeedInterstitialAdBottomSheetDialog_MembersInjector(feedViewModelFactoryProvider);
    }

    public static void injectFeedViewModelFactory(FeedInterstitialAdBottomSheetDialog instance,
                                                  FeedViewModelFactory feedViewModelFactory) {
        instance.feedViewModelFactory = feedViewModelFactory;
    }

    @Override
    public void injectMembers(FeedInterstitialAdBottomSheetDialog instance) {
        // The provider is queried on each injection, so every dialog instance receives whatever
        // that provider yields at that moment.
        injectFeedViewModelFactory(instance, feedViewModelFactoryProvider.get());
    }
}
