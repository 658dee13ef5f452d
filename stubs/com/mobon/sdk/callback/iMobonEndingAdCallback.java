// Stand-in for the Mobon SDK: listener of EndingDialog.
package com.mobon.sdk.callback;

import com.mobon.sdk.Key;

public interface iMobonEndingAdCallback {
    void onLoadedAdInfo(boolean result, String errorStr);

    void onClickEvent(Key.ENDING_KEYCODE code);
}
