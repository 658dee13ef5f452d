/*
 * Predicate that keeps only text blocks carrying a formatted span message; code and bullets blocks
 * are rejected.
 */
package ui.textmessage;

import com.zoyi.channel.plugin.android.model.rest.Block;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class FormattedTextBlockPredicate implements Predicate {
    public static final FormattedTextBlockPredicate INSTANCE = new FormattedTextBlockPredicate();

    @Override
    public final boolean test(Object obj) {
        Block block = (Block) obj;
        // Calling equals on the constant lets a null type simply fail the test.
        return "text".equals(block.getType()) && block.getFormattedSpanMessage() != null;
    }
}
