/*
 * A shared stream predicate that accepts only files that are neither video nor image, so non-media
 * attachments can be filtered out.
 */
package app.chat.listeners.attachment;

import com.zoyi.channel.plugin.android.model.rest.File;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class NonMediaFilePredicate implements Predicate {

    public static final NonMediaFilePredicate instance = new NonMediaFilePredicate();
    @Override
    public final boolean test(Object o) {
        File value = (File) o;
        return !value.isVideo() && !value.isImage();
    }
}
