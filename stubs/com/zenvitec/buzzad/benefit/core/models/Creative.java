// Stand-in for the rewards SDK: the creative (what is shown) of an ad.
package com.zenvitec.buzzad.benefit.core.models;

public class Creative {
    public enum Type { IMAGE, NATIVE, VAST, VIDEO }

    private final Type type;

    public Creative(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
