// Stand-in for the rewards SDK: its feed dependency module (one total reward per feed unit).
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;

import java.util.HashMap;
import java.util.Map;

public class FeedModule {
    private final Map<String, TotalRewardUseCase> totalRewards = new HashMap<>();

    public TotalRewardUseCase providesTotalRewardUseCase(FeedConfig feedConfig, FeedItemLoaderManager feedItemLoaderManager) {
        TotalRewardUseCase useCase = totalRewards.get(feedConfig.getUnitId());
        if (useCase == null) {
            useCase = new TotalRewardUseCase();
            totalRewards.put(feedConfig.getUnitId(), useCase);
        }
        return useCase;
    }
}
