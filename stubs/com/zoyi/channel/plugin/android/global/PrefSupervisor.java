// Stand-in for the chat plugin's preference writer (opens an editor, hands it to a callback, applies it).
package com.zoyi.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefSupervisor {
    private PrefSupervisor() {
    }

    public interface OnTransactionCallback {
        void onTransactionOpened(SharedPreferences.Editor editor);
    }

    public static void transaction(Context context, OnTransactionCallback callback) {
        SharedPreferences.Editor editor = context.getSharedPreferences("CHPlugin", Context.MODE_PRIVATE).edit();
        callback.onTransactionOpened(editor);
        editor.apply();
    }
}
