// Stand-in for the rewards SDK: the host app's point wallet bridge (whether rewards go to it).
package com.zenvitec.buzzad.benefit.core.point;

import io.reactivex.Single;

public class PointManager {
    private final boolean activated;

    public PointManager(boolean activated) {
        this.activated = activated;
    }

    public Single<Boolean> isActivated() {
        return Single.just(activated);
    }
}
