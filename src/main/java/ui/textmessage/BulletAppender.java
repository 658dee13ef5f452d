/*
 * Appends one child block as a bullet line: a bullet and a space, the block's formatted text, then
 * a newline.
 */
package ui.textmessage;

import android.text.SpannableStringBuilder;

import com.zoyi.channel.plugin.android.model.rest.Block;
import com.zoyi.com.annimon.stream.function.Consumer;

public final class BulletAppender implements Consumer {
    public final SpannableStringBuilder builder;

    @Override
    public final void accept(Object obj) {
        Block block = (Block) obj;
        // Each child ends with its own newline, so blocks A and B yield "• A\n• B\n".
        this.builder.append("\u2022 ");
        this.builder.append(block.getFormattedSpanMessage());
        this.builder.append("\n");
    }

    public BulletAppender(SpannableStringBuilder builder) {
        this.builder = builder;
    }
}
