// Stand-in for the rewards SDK: the feed's banner settings from its remote config.
package com.zenvitec.buzzad.benefit.presentation.feed.config;

public class FeedBannerConfig {
    public final String imageUrl;
    public final String landingUrl;

    public FeedBannerConfig(String imageUrl, String landingUrl) {
        this.imageUrl = imageUrl;
        this.landingUrl = landingUrl;
    }
}
