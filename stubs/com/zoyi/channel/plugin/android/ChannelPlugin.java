// Stand-in for the chat plugin's process-wide context holder, set once by its host (ChannelTalkHelper.init).
package com.zoyi.channel.plugin.android;

import android.app.Application;
import android.content.Context;

public final class ChannelPlugin {
    private static Context appContext;

    private ChannelPlugin() {
    }

    public static void initialize(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
