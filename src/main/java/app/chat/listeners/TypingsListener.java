/*
 * An Rx callback that passes each emitted typings list straight to the chat adapter model's
 * setTypings, with no filtering here.
 */
package app.chat.listeners;

import com.zoyi.channel.plugin.android.activity.chat.ChatPresenter;
import com.zoyi.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.zoyi.channel.plugin.android.base.AbstractAdapterPresenter;
import com.zoyi.rx.functions.Action1;

import java.util.List;

public final class TypingsListener implements Action1 {

    public final ChatPresenter presenter;

    public TypingsListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        AbstractAdapterPresenter adapterPresenter = presenter;
        // This cast is unchecked: the emission must be a List, and the element type is not
        // verified in this callback.
        List typings = (List) o;
        ((ChatAdapterContract.Model) adapterPresenter.adapterModel).setTypings(typings);
    }
}
