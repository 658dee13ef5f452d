/*
 * A stream consumer that appends each non-null SendItem to the list given at construction. A
 * forEach over a stream therefore fills that caller-owned list in stream order.
 */
package app.chat.listeners.send;

import com.zoyi.channel.plugin.android.activity.chat.model.SendItem;
import com.zoyi.com.annimon.stream.function.Consumer;

import java.util.List;

public final class SendItemCollector implements Consumer {

    public final List items;

    public SendItemCollector(List items) {
        this.items = items;
    }

    @Override
    public final void accept(Object o) {
        SendItem sendItem = (SendItem) o;
        if (sendItem != null) {
            items.add(sendItem);
        }
    }
}
