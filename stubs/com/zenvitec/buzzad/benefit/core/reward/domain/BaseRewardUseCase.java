// Stand-in for the rewards SDK: base reward lookup and claim. The rewards service is outside; the
// stand-in answers from the base rewards its host sets per unit (none: 0) and pays each once.
package com.zenvitec.buzzad.benefit.core.reward.domain;

import com.zenvitec.buzzad.benefit.core.models.BaseReward;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.Single;

public class BaseRewardUseCase {
    public final Map<String, Integer> feedBaseRewards = new ConcurrentHashMap<>();

    public Single<BaseReward> fetchFeedBaseReward(String userId, String adId, String userDeviceId, String unitId) {
        return Single.fromCallable(() -> {
            Integer amount = feedBaseRewards.get(unitId);
            return new BaseReward(amount == null ? 0 : amount);
        });
    }

    /** Claims the base reward: it is paid once, then the unit has none left. */
    public Completable requestBaseReward(String userId, String adId, String userDeviceId, String unitId, BaseReward reward) {
        return Completable.fromAction(() -> {
            if (feedBaseRewards.remove(unitId) == null) {
                throw new IllegalStateException("no base reward for " + unitId);
            }
        });
    }
}
