/*
 * Records which plugin key, channel and user were booted most recently by writing all three under
 * fixed keys inside one PrefSupervisor transaction.
 */
package app.boot;

import android.content.SharedPreferences;

import com.zoyi.channel.plugin.android.global.PrefSupervisor;

public final class LatestBootedSaveCallback implements PrefSupervisor.OnTransactionCallback {

    public final String pluginKey;
    public final String channelId;

    public final String userId;

    public LatestBootedSaveCallback(String pluginKey, String channelId, String userId) {
        this.pluginKey = pluginKey;
        this.channelId = channelId;
        this.userId = userId;
    }

    @Override
    public void onTransactionOpened(SharedPreferences.Editor editor) {
        // The key strings are literals, so any code that reads the latest boot back must use
        // exactly these names; all three are written together in the same editor.
        editor.putString("LATEST_PLUGIN_KEY", pluginKey);
        editor.putString("LATEST_BOOTED_CHANNEL_ID", channelId);
        editor.putString("LATEST_BOOTED_USER_ID", userId);
    }
}
