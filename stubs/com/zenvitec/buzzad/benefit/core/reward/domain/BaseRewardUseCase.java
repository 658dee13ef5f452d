// Stand-in for the rewards SDK: base reward lookup. The rewards service is outside; the stand-in
// answers from the base rewards its host sets per unit (none: 0).
package com.zenvitec.buzzad.benefit.core.reward.domain;

import com.zenvitec.buzzad.benefit.core.models.BaseReward;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;

public class BaseRewardUseCase {
    public final Map<String, Integer> feedBaseRewards = new ConcurrentHashMap<>();

    public Single<BaseReward> fetchFeedBaseReward(String userId, String adId, String userDeviceId, String unitId) {
        return Single.fromCallable(() -> {
            Integer amount = feedBaseRewards.get(unitId);
            return new BaseReward(amount == null ? 0 : amount);
        });
    }
}
