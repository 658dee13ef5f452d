/*
 * Saves the channel, user and chat identifiers of the latest push under fixed keys, all three
 * written inside one PrefSupervisor transaction.
 */
package app.boot;

import android.content.SharedPreferences;

import com.zoyi.channel.plugin.android.global.PrefSupervisor;

public final class PushIdsSaveCallback implements PrefSupervisor.OnTransactionCallback {
    public final String channelId;
    public final String userId;
    public final String chatId;

    public PushIdsSaveCallback(String channelId, String userId, String chatId) {
        this.channelId = channelId;
        this.userId = userId;
        this.chatId = chatId;
    }

    @Override
    public void onTransactionOpened(SharedPreferences.Editor editor) {
        // These literal key names must match whatever reads the latest push back; the three values
        // are stored in the same editor.
        editor.putString("LATEST_PUSH_CHANNEL_ID", channelId);
        editor.putString("LATEST_PUSH_USER_ID", userId);
        editor.putString("LATEST_PUSH_CHAT_ID", chatId);
    }
}
