// Stand-in for the chat plugin's start-chat button.
package com.zoyi.channel.plugin.android.view.button;

import android.content.Context;
import android.widget.Button;

public class ChatStartButton extends Button {
    public ChatStartButton(Context context) {
        super(context);
    }
}
