/*
 * Runnable that appends a single line break to a shared builder.
 */
package ui.textmessage;

import android.text.SpannableStringBuilder;

public final class NewlineAppender implements Runnable {
    public final SpannableStringBuilder builder;

    @Override
    public final void run() {
        this.builder.append("\n");
    }

    public NewlineAppender(SpannableStringBuilder builder) {
        this.builder = builder;
    }
}
