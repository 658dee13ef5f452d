/*
 * Accepts a message only when getMarketing returns non-null. The message passed in must itself be
 * non-null.
 */
package app.chat.predicate;

import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class MarketingPredicate implements Predicate<Message> {
    public static final MarketingPredicate INSTANCE = new MarketingPredicate();

    @Override
    public boolean test(Message message) {
        return message.getMarketing() != null;
    }
}
