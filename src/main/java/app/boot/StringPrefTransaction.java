/*
 * Writes a single string under a caller-chosen key when PrefSupervisor opens a preferences
 * transaction, so one value can be handed over as a transaction callback.
 */
package app.boot;

import android.content.SharedPreferences;

import com.zoyi.channel.plugin.android.global.PrefSupervisor;

public final class StringPrefTransaction implements PrefSupervisor.OnTransactionCallback{

    public final String key;
    public final String value;

    public StringPrefTransaction(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void onTransactionOpened(SharedPreferences.Editor editor) {
        editor.putString(key, value);
    }
}
