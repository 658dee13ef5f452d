// Stand-in for the chat plugin's chat screen presenter.
package com.zoyi.channel.plugin.android.activity.chat;

import com.zoyi.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.zoyi.channel.plugin.android.activity.chat.contract.ChatContract;
import com.zoyi.channel.plugin.android.base.AbstractAdapterPresenter;

public class ChatPresenter extends AbstractAdapterPresenter<ChatContract.View, ChatAdapterContract.Model> {
    public ChatPresenter(ChatContract.View view, ChatAdapterContract.Model adapterModel) {
        super(view, adapterModel);
    }
}
