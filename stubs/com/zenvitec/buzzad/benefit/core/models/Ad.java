// Stand-in for the rewards SDK: one ad of a native ad load.
package com.zenvitec.buzzad.benefit.core.models;

public class Ad {
    private final Creative creative;

    public Ad(Creative creative) {
        this.creative = creative;
    }

    public Creative getCreative() {
        return creative;
    }
}
