/*
 * An Rx error callback for a profile bot input. It stores the error message in the shared
 * ProfileBotStore, sets a focus request, marks the request state as FAILED, and then adds the held
 * message item back to the chat adapter model. The store values are written before the item is
 * added, so they are already in place when the item appears.
 */
package app.chat.listeners;

import com.zoyi.channel.plugin.android.activity.chat.ChatPresenter;
import com.zoyi.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.zoyi.channel.plugin.android.activity.chat.model.ProfileBotMessageItem;
import com.zoyi.channel.plugin.android.base.AbstractAdapterPresenter;
import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.store.ProfileBotStore;
import com.zoyi.rx.functions.Action1;

public final class ProfileBotErrorHandler implements Action1 {

    public final ChatPresenter presenter;
    public final ProfileBotMessageItem messageItem;

    public ProfileBotErrorHandler(ChatPresenter presenter, ProfileBotMessageItem messageItem) {
        this.presenter = presenter;
        this.messageItem = messageItem;
    }

    @Override
    public final void call(Object o) {
        // The adapter model is reached through the presenter's AbstractAdapterPresenter base.
        AbstractAdapterPresenter adapterPresenter = presenter;
        String message = (String) o;
        // Mark the profile bot input as failed and show the item again
        ProfileBotStore.get().inputError.set(message);
        ProfileBotStore.get().requestFocus.set(Boolean.TRUE);
        ProfileBotStore.get().requestState.set(FetchState.FAILED);
        ((ChatAdapterContract.Model) adapterPresenter.adapterModel).addMessageItem(messageItem);
    }
}
