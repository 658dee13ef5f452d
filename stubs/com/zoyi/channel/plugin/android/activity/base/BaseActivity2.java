// Stand-in for the chat plugin's activity base.
package com.zoyi.channel.plugin.android.activity.base;

import android.app.Activity;

import com.zoyi.channel.plugin.android.enumerate.Transition;

public class BaseActivity2 extends Activity {
    public void finish(Transition transition) {
        finish();
        if (transition == Transition.NONE) {
            overridePendingTransition(0, 0);
        }
    }
}
