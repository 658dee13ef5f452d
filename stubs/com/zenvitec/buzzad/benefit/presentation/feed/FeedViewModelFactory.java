// Stand-in for the rewards SDK: makes the feed's FeedViewModel from its parts.
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;

public class FeedViewModelFactory implements ViewModelProvider.Factory {
    private final FeedConfig feedConfig;
    private final FeedItemLoaderManager loaders;
    private final FeedRemoteConfig feedRemoteConfig;
    private final BaseRewardUseCase baseRewardUseCase;
    private final UserProfile userProfile;
    private final PointManager pointManager;
    private final TotalRewardUseCase totalRewardUseCase;
    private final FeedInterstitialAdLoader feedInterstitialAdLoader;

    public FeedViewModelFactory(FeedConfig feedConfig, FeedItemLoaderManager loaders, FeedRemoteConfig feedRemoteConfig,
                                BaseRewardUseCase baseRewardUseCase, UserProfile userProfile, PointManager pointManager,
                                TotalRewardUseCase totalRewardUseCase, FeedInterstitialAdLoader feedInterstitialAdLoader) {
        this.feedConfig = feedConfig;
        this.loaders = loaders;
        this.feedRemoteConfig = feedRemoteConfig;
        this.baseRewardUseCase = baseRewardUseCase;
        this.userProfile = userProfile;
        this.pointManager = pointManager;
        this.totalRewardUseCase = totalRewardUseCase;
        this.feedInterstitialAdLoader = feedInterstitialAdLoader;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new FeedViewModel(feedConfig, loaders.feedListItemLoader, loaders.cpsListItemLoader, feedRemoteConfig,
                baseRewardUseCase, userProfile, pointManager, totalRewardUseCase, feedInterstitialAdLoader);
    }
}
