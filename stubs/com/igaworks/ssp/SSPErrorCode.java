// Stand-in for the AdPopcorn SSP SDK's error code (the SDK is not served): the SSP has no ads here.
package com.igaworks.ssp;

public class SSPErrorCode {
    /** No ad to show. */
    public static final int NO_AD = 5002;
    /** The user is blocked. */
    public static final int BLOCKED = 9999;

    private final int errorCode;

    public SSPErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
