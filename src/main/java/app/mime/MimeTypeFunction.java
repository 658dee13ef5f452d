/*
 * Maps a file extension to its MIME type through Android's shared MimeTypeMap. It gives null for
 * extensions the map does not know.
 */
package app.mime;

import android.webkit.MimeTypeMap;

import com.zoyi.com.annimon.stream.function.Function;

public final class MimeTypeFunction implements Function<String, String> {
    public static final MimeTypeFunction INSTANCE = new MimeTypeFunction();

    @Override
    public String apply(String s) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(s);
    }
}
