// Stand-in for the chat plugin's lifecycle controller (runs the clock tick handed to it every second once attached).
package com.zoyi.channel.plugin.android.global;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public final class LifecycleController {
    private final Action1<Long> onTick;
    private Subscription timer;

    public LifecycleController(Action1<Long> onTick) {
        this.onTick = onTick;
    }

    public void attachTimestampTimer() {
        if (timer == null || timer.isUnsubscribed()) {
            timer = Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(onTick);
        }
    }
}
