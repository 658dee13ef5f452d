// Stand-in for the chat plugin's push client (opens the chat screen).
package com.zoyi.channel.plugin.android.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zoyi.channel.plugin.android.activity.chat.ChatActivity;

public final class ChannelPushClient {
    public static void launchChat(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
