// Stand-in for the chat plugin's message dialog.
package com.zoyi.channel.plugin.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.zoyi.channel.plugin.android.enumerate.ButtonType;

public class ChannelDialog {
    private final AlertDialog.Builder builder;

    public ChannelDialog(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public ChannelDialog setDescription(String description) {
        builder.setMessage(description);
        return this;
    }

    public ChannelDialog addButton(ButtonType type) {
        if (type == ButtonType.OK) {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
