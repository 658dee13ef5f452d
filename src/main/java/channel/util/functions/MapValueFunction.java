/*
 * Reads the value stored under one fixed key from each map it is given.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Function;

import java.util.Map;

public final class MapValueFunction implements Function {
    public final String key;

    @Override // com.zoyi.com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // An absent key yields null, and a non-String value fails the cast.
        return (String) ((Map) obj).get(this.key);
    }

    public MapValueFunction(String str) {
        this.key = str;
    }
}
