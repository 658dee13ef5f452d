// Stand-in for the rewards SDK: the feed's remote config. The config service is outside; the
// stand-in holds what its host sets; without a banner the Single fails.
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;

import io.reactivex.Single;

public class FeedRemoteConfig {
    private final FeedBannerConfig banner;

    public FeedRemoteConfig(FeedBannerConfig banner) {
        this.banner = banner;
    }

    public Single<FeedBannerConfig> getFeedBannerConfig() {
        return banner == null ? Single.error(new IllegalStateException("no feed banner")) : Single.just(banner);
    }
}
