/*
 * Pulls the first TAG_NAME token out of a parsed text-block tag context.
 */
package channel.util.functions.textblock;

import com.zoyi.channel.plugin.android.antlr.TextBlockParser;
import com.zoyi.com.annimon.stream.function.Function;

public final class TagNameFunction implements Function {
    public static final TagNameFunction INSTANCE = new TagNameFunction();

    @Override
    public final Object apply(Object obj) {
        // Index 0 picks the first TAG_NAME terminal; ANTLR returns null when there is none.
        return ((TextBlockParser.TagContext) obj).TAG_NAME(0);
    }
}
