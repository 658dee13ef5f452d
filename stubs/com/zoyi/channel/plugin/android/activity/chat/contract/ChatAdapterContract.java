// Stand-in for the chat plugin's chat list contract.
package com.zoyi.channel.plugin.android.activity.chat.contract;

import com.zoyi.channel.plugin.android.activity.chat.model.MessageItem;
import com.zoyi.channel.plugin.android.model.etc.Typing;

import java.util.List;

public interface ChatAdapterContract {
    interface Model {
        void setTypings(List<Typing> typings);

        void addMessageItem(MessageItem item);
    }
}
