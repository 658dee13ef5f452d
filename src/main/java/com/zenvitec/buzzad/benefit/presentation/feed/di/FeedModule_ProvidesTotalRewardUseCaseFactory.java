/*
 * Supplies TotalRewardUseCase instances to Dagger by delegating to
 * FeedModule.providesTotalRewardUseCase. The factory holds the module and two providers. Each
 * get() call pulls a FeedConfig and a FeedItemLoaderManager from those providers and passes them
 * to the static helper, which calls the module and rejects a null result.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class FeedModule_ProvidesTotalRewardUseCaseFactory implements Factory<TotalRewardUseCase> {
    public final FeedModule feedModule;

    public final Provider<FeedConfig> feedConfigProvider;

    public final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

    public FeedModule_ProvidesTotalRewardUseCaseFactory(FeedModule feedModule,
                                                        Provider<FeedConfig> feedConfigProvider,
                                                        Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
        this.feedModule = feedModule;
        this.feedConfigProvider = feedConfigProvider;
        this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    }

    /**
     * Static construction entry point that only wraps the three arguments, so no provider is
     * queried until get() runs.
     */
    public static FeedModule_ProvidesTotalRewardUseCaseFactory create(
            FeedModule feedModule, Provider<FeedConfig> feedConfigProvider, Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider) {
        return new FeedModule_ProvidesTotalRewardUseCaseFactory(feedModule, feedConfigProvider, feedItemLoaderManagerProvider);
    }

    public static TotalRewardUseCase providesTotalRewardUseCase(FeedModule instance,
                                                                FeedConfig feedConfig,
                                                                FeedItemLoaderManager feedItemLoaderManagerProvider) {
        // A null return from the module method throws NullPointerException with this message
        // instead of handing null to the injection site.
        return Objects.requireNonNull(instance.providesTotalRewardUseCase(feedConfig, feedItemLoaderManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TotalRewardUseCase get() {
        // Both providers are read on every call, so any reuse of instances depends on them and on
        // the module, not on this factory.
        return providesTotalRewardUseCase(feedModule, feedConfigProvider.get(), feedItemLoaderManagerProvider.get());
    }
}
