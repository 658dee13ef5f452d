// Stand-in for the rewards SDK: a creative served by a third-party ad network.
package com.zenvitec.buzzad.benefit.core.models;

public class CreativeSdk extends Creative {
    public final String network;

    public CreativeSdk(String network) {
        super(Type.NATIVE);
        this.network = network;
    }
}
