// Stand-in for the rewards SDK: the total reward the feed can still give, as it changes.
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class TotalRewardUseCase {
    private final BehaviorSubject<Integer> total = BehaviorSubject.createDefault(0);

    public Observable<Integer> getTotalReward() {
        return total;
    }

    public void setTotalReward(int amount) {
        total.onNext(amount);
    }
}
