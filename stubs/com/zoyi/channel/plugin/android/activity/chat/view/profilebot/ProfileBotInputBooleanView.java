// Stand-in for the chat plugin's profile bot boolean input (submit starts the request).
package com.zoyi.channel.plugin.android.activity.chat.view.profilebot;

import android.content.Context;
import android.widget.FrameLayout;

import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.store.ProfileBotStore;

public class ProfileBotInputBooleanView extends FrameLayout {
    public ProfileBotInputBooleanView(Context context) {
        super(context);
    }

    public void submit(Boolean value) {
        ProfileBotStore.get().requestState.set(FetchState.LOADING);
    }
}
