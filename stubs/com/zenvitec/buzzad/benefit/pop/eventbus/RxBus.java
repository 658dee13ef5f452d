// Stand-in for the rewards SDK's pop event bus: listens on the SDK's one bus (com.zenvitec.lib.rxbus).
package com.zenvitec.buzzad.benefit.pop.eventbus;

import io.reactivex.Observable;

public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();

    private RxBus() {
    }

    public <T> Observable<T> listen(Class<T> type) {
        return com.zenvitec.lib.rxbus.RxBus.INSTANCE.register(type);
    }
}
