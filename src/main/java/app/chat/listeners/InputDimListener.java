/*
 * An Rx callback that dims the chat input when it receives true; a false value does nothing here.
 */
package app.chat.listeners;

import com.zoyi.channel.plugin.android.activity.chat.ChatPresenter;
import com.zoyi.channel.plugin.android.activity.chat.contract.ChatContract;
import com.zoyi.channel.plugin.android.base.AbstractPresenter;
import com.zoyi.rx.functions.Action1;

public final class InputDimListener implements Action1 {

    public final ChatPresenter presenter;

    public InputDimListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        // The view field is reached through the presenter's AbstractPresenter base and then cast
        // to ChatContract.View.
        AbstractPresenter basePresenter = presenter;
        // The Boolean is unboxed by the if, so a null emission would throw NullPointerException.
        Boolean dim = (Boolean) o;
        if (dim) {
            ((ChatContract.View) basePresenter.view).setInputDim(true);
        }
    }
}
