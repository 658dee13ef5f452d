package app.photo;

import com.zoyi.channel.plugin.android.model.rest.File;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class ImageWithUrlPredicate implements Predicate<File> {
    public static final ImageWithUrlPredicate INSTANCE = new ImageWithUrlPredicate();

    @Override
    public boolean test(File it) {
        // A null item would throw here, so nulls must be filtered out first, for example with
        // NonNullFilePredicate.
        return it.isImage() && it.getUrl() != null;
    }
}
