// Stand-in for the chat plugin's display helper (whether the screen is locked).
package com.zoyi.channel.plugin.android.util.draw;

import android.app.KeyguardManager;
import android.content.Context;

import com.zoyi.channel.plugin.android.ChannelPlugin;

public final class Display {
    public static boolean isLocked() {
        Context context = ChannelPlugin.getAppContext();
        KeyguardManager keyguard = context != null ? (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE) : null;
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
