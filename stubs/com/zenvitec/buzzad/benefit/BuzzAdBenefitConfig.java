// Stand-in for the rewards SDK's start configuration: the feed and pop settings the host hands to init.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;

public class BuzzAdBenefitConfig {
    private final FeedConfig feedConfig;
    private final PopConfig popConfig;

    private BuzzAdBenefitConfig(FeedConfig feedConfig, PopConfig popConfig) {
        this.feedConfig = feedConfig;
        this.popConfig = popConfig;
    }

    public FeedConfig getFeedConfig() {
        return feedConfig;
    }

    public PopConfig getPopConfig() {
        return popConfig;
    }

    public static class Builder {
        private FeedConfig feedConfig;
        private PopConfig popConfig;

        public Builder(Context context) {
        }

        public Builder setFeedConfig(FeedConfig feedConfig) {
            this.feedConfig = feedConfig;
            return this;
        }

        public Builder setPopConfig(PopConfig popConfig) {
            this.popConfig = popConfig;
            return this;
        }

        public BuzzAdBenefitConfig build() {
            return new BuzzAdBenefitConfig(feedConfig, popConfig);
        }
    }
}
