// Stand-in for the chat plugin's global action bus.
package com.zoyi.channel.plugin.android.global;

import com.zoyi.channel.plugin.android.enumerate.ActionType;

import rx.subjects.PublishSubject;

public final class Action {
    private static final PublishSubject<ActionType> subject = PublishSubject.create();

    private Action() {
    }

    public static void invoke(ActionType actionType) {
        subject.onNext(actionType);
    }
}
