/*
 * Receives the outcome of the plugin's boot and reacts to it. On ordinal 0 it opens the chat
 * through the push client, using the context stored at construction. On every other status it only
 * writes an error line to the log. It is meant to be passed to the boot call as its completion
 * callback.
 */
package app.boot2;

import android.content.Context;

import com.zoyi.channel.plugin.android.ChannelPluginCompletionStatus;
import com.zoyi.channel.plugin.android.OnBootListener;
import com.zoyi.channel.plugin.android.User;
import com.zoyi.channel.plugin.android.push.ChannelPushClient;
import com.zoyi.channel.plugin.android.util.L;

public final class BootCompletionListener implements OnBootListener {
    /**
     * Kept for the life of the listener so the chat can be launched when the callback fires; only
     * the ordinal 0 branch reads it.
     */
    public final Context context;

    public BootCompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompletion(ChannelPluginCompletionStatus status, User user) {
        final Context finalContext = context;

        // cases follow the declaration order of ChannelPluginCompletionStatus
        switch (status.ordinal()) {
            // Ordinal 0 is the only outcome that launches the chat. Each later ordinal up to 6
            // logs its own message, and any higher ordinal falls to the default branch.
            case 0:
                ChannelPushClient.launchChat(finalContext);
                break;

            case 1:
                L.e("Push Notification : This plugin is Not initialized");
                break;

            case 2:
                L.e("Push Notification : Network timeout error!");
                break;

            case 3:
                L.e("Push Notification : Check Plugin version");
                break;

            case 4:
                L.e("Push Notification : Service is now under construction");
                break;

            case 5:
                L.e("Push Notification : Require payment!");
                break;

            case 6:
                L.e("Push Notification : Access denied!");
                break;

            default:
                L.e("Push Notification : Unknown error");
                break;
        }
    }
}
