/*
 * Turns one map entry with a JSON value into an Android key/value Pair, converting the value
 * through ParseUtils.parseJsonElement.
 */
package channel.util.functions;

import android.util.Pair;

import com.zoyi.channel.plugin.android.util.ParseUtils;
import com.zoyi.com.annimon.stream.function.Function;
import com.zoyi.com.google.gson.JsonElement;

import java.util.Map;

public final class JsonEntryToPairFunction implements Function {
    public static final JsonEntryToPairFunction INSTANCE = new JsonEntryToPairFunction();

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // The key must be a String and the value a JsonElement, or the casts throw
        // ClassCastException.
        return new Pair<>((String) entry.getKey(), ParseUtils.parseJsonElement((JsonElement) entry.getValue()));
    }
}
