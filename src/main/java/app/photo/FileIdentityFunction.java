/*
 * An identity mapping for File streams that returns each item unchanged; the shared INSTANCE is
 * stateless.
 */
package app.photo;

import com.zoyi.channel.plugin.android.model.rest.File;
import com.zoyi.com.annimon.stream.function.Function;

public final class FileIdentityFunction implements Function<File, File> {
    public static final FileIdentityFunction INSTANCE = new FileIdentityFunction();

    @Override
    public File apply(File it) {
        return it;
    }
}
