// Stand-in for the chat plugin's chat input view (dimmed while the profile bot asks).
package com.zoyi.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.widget.FrameLayout;

public class ChatInputView extends FrameLayout {
    public ChatInputView(Context context) {
        super(context);
    }

    public void setInputDim(boolean dim) {
        setAlpha(dim ? 0.4f : 1f);
    }
}
