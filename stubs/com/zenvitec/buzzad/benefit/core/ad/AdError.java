// Stand-in for the rewards SDK: why an ad did not load.
package com.zenvitec.buzzad.benefit.core.ad;

public class AdError extends Exception {
    public enum AdErrorType { NO_FILL, NETWORK_ERROR, UNKNOWN }

    private final AdErrorType adErrorType;

    public AdError(AdErrorType adErrorType, String message) {
        super(message);
        this.adErrorType = adErrorType;
    }

    public AdErrorType getAdErrorType() {
        return adErrorType;
    }

    /** The same, under the name the cash SDK reads. */
    public AdErrorType getErrorType() {
        return adErrorType;
    }
}
