// Stand-in for the Mobon SDK: its constants.
package com.mobon.sdk;

public class Key {
    public enum INTERSTITIAL_TYPE { FULL, NORMAL }

    public enum INTERSTITIAL_KEYCODE { ADCLICK, CLOSE }

    public enum ENDING_KEYCODE { ADCLICK, CANCEL, BACKKEY_CLOSE, CLOSE }
}
