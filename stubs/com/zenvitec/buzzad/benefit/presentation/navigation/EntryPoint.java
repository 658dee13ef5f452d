// Stand-in for the rewards SDK: where the user entered the feed from.
package com.zenvitec.buzzad.benefit.presentation.navigation;

public class EntryPoint {
    public enum Type { POP, NATIVE_TO_FEED_OVERLAY, FEED }

    public final Type type;
    public final String unitId;

    public EntryPoint(Type type, String unitId) {
        this.type = type;
        this.unitId = unitId;
    }
}
