// Stand-in for the Mobon SDK's image module: how a loaded image appears.
package com.imgmodule.load.resource.drawable;

public class DrawableTransitionOptions {
    public final boolean crossFade;

    private DrawableTransitionOptions(boolean crossFade) {
        this.crossFade = crossFade;
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions(true);
    }
}
