/*
 * Forwards the message only when it exists and auto-scrolling is off. Otherwise the wrapped action
 * receives null: a message with autoScrolling true yields null, as does a missing message.
 * autoScrolling is unboxed and must not be null.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action2;

public final class MessageNullAction implements Action2<Message, Boolean> {
    public final Action1<Message> action;

    public MessageNullAction(Action1<Message> action) {
        this.action = action;
    }

    @Override
    public void call(Message message, Boolean autoScrolling) {
        if (message != null && !autoScrolling) {
            action.call(message);

        } else {
            action.call(null);
        }
    }
}
