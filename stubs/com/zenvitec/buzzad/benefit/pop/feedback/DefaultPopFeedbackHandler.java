// Stand-in for the rewards SDK: how the pop tells the user a reward came in (the host overrides it).
package com.zenvitec.buzzad.benefit.pop.feedback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class DefaultPopFeedbackHandler {

    public void notifyFeedLaunchReward(Context context, View view, boolean canUseSnackbar, int reward) {
        Toast.makeText(context, "+" + reward, Toast.LENGTH_SHORT).show();
    }

    public void notifyNativeAdReward(Context context, View view, boolean canUseSnackbar, int reward) {
        Toast.makeText(context, "+" + reward, Toast.LENGTH_SHORT).show();
    }
}
