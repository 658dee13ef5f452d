/*
 * A stream filter that keeps only non-null File items; the shared INSTANCE is stateless.
 */
package app.photo;

import com.zoyi.channel.plugin.android.model.rest.File;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class NonNullFilePredicate implements Predicate<File> {
    public static final NonNullFilePredicate INSTANCE = new NonNullFilePredicate();

    @Override
    public boolean test(File item) {
        return item != null;
    }
}
