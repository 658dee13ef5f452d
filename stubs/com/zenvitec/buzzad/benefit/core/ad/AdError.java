// Stand-in for the rewards SDK: why an ad request failed.
package com.zenvitec.buzzad.benefit.core.ad;

public class AdError {
    public enum AdErrorType { NO_FILL, NETWORK_ERROR, UNKNOWN }

    private final AdErrorType errorType;
    private final String message;

    public AdError(AdErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
