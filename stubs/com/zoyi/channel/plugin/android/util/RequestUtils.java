// Stand-in for the chat plugin's request form builder.
package com.zoyi.channel.plugin.android.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestUtils {
    public static Form form() {
        return new Form();
    }

    public static final class Form {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Form set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Map<String, Object> create() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }
    }
}
