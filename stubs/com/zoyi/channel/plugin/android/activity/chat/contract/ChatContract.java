// Stand-in for the chat plugin's chat screen contract.
package com.zoyi.channel.plugin.android.activity.chat.contract;

import com.zoyi.channel.plugin.android.activity.common.chat.ChatContentType;

public interface ChatContract {
    interface View {
        void setInputDim(boolean dim);

        void onWelcomeStateChange(ChatContentType contentType, Boolean visible);
    }
}
