// Stand-in for the rewards SDK's ad-network loader: a loaded third-party ad, ready to render.
package com.zenvitec.adnadloader;

public class SdkRenderer {
    public final String network;

    public SdkRenderer(String network) {
        this.network = network;
    }
}
