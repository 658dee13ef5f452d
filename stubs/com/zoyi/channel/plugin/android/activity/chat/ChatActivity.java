// Stand-in for the chat plugin's chat screen.
package com.zoyi.channel.plugin.android.activity.chat;

import com.zoyi.channel.plugin.android.activity.base.BaseActivity2;
import com.zoyi.channel.plugin.android.enumerate.Transition;

public class ChatActivity extends BaseActivity2 {
    public void finish(int resultCode, Transition transition) {
        setResult(resultCode);
        finish(transition);
    }
}
