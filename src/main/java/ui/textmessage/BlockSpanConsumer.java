/*
 * Appends one message block to a shared SpannableStringBuilder, choosing the rendering by block
 * type. Code and text blocks add their formatted span, bullets blocks add each child through
 * BulletAppender, and other types add nothing. The value passed to accept is ignored; the block is
 * fixed at construction.
 */
package ui.textmessage;

import android.text.SpannableStringBuilder;

import com.zoyi.channel.plugin.android.model.rest.Block;
import com.zoyi.com.annimon.stream.Optional;
import com.zoyi.com.annimon.stream.Stream;
import com.zoyi.com.annimon.stream.function.Consumer;

public final class BlockSpanConsumer implements Consumer {
    public final Block block;
    public final SpannableStringBuilder builder;

    @Override
    public final void accept(Object obj) {
        Block block = this.block;
        SpannableStringBuilder spannableStringBuilder = this.builder;
        String type = block.getType();
        // A null block type throws NullPointerException in this string switch.
        switch (type) {
            case "code":
            case "text":
                // Appends the formatted text, or only a line break when there is none
                Optional.ofNullable(block.getFormattedSpanMessage()).ifPresentOrElse(spannableStringBuilder::append, new NewlineAppender(spannableStringBuilder));
                break;
            case "bullets":
                // ofNullable makes a null child list append nothing instead of failing.
                Stream.ofNullable(block.getBlocks()).forEach(new BulletAppender(spannableStringBuilder));
                break;
            default:
                break;
        }
    }

    public BlockSpanConsumer(Block block, SpannableStringBuilder builder) {
        this.block = block;
        this.builder = builder;
    }
}
