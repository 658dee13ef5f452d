// Stand-in for the chat plugin's JSON value parser.
package com.zoyi.channel.plugin.android.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class ParseUtils {
    public static Object parseJsonElement(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
        }
        return element.toString();
    }
}
