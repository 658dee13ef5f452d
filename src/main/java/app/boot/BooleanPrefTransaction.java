/*
 * Writes a single boolean under a caller-chosen key when PrefSupervisor opens a preferences
 * transaction, so one flag can be handed over as a transaction callback.
 */
package app.boot;

import android.content.SharedPreferences;

import com.zoyi.channel.plugin.android.global.PrefSupervisor;

public final class BooleanPrefTransaction implements PrefSupervisor.OnTransactionCallback{

    public final String key;
    public final boolean value;

    public BooleanPrefTransaction(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void onTransactionOpened(SharedPreferences.Editor editor) {
        // Both key and value are fixed at construction, so each instance always writes the same
        // pair.
        editor.putBoolean(key, value);
    }
}
