/*
 * A shared stream mapping function that casts each element to MessageItem and returns the same
 * object. Any other element type throws ClassCastException.
 */
package app.chat.listeners;

import com.zoyi.channel.plugin.android.activity.chat.model.MessageItem;
import com.zoyi.com.annimon.stream.function.Function;

public final class MessageItemMapper implements Function {

    public static final MessageItemMapper instance = new MessageItemMapper();

    @Override
    public final Object apply(Object messageItem) {
        return (MessageItem) messageItem;
    }
}
