// Stand-in for the rewards SDK: opens the pop's deep links (scheme "buzzad", host "pop"): the
// "pedometer" and "pedometer_history" paths go to those screens over the SDK bus.
package com.zenvitec.buzzad.benefit.pop.navigation;

import android.app.Activity;
import android.net.Uri;

import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometerHistory;
import com.zenvitec.lib.rxbus.RxBus;

public class PopNavigator {
    public boolean isDeepLink(Uri uri) {
        return "buzzad".equals(uri.getScheme()) && "pop".equals(uri.getHost());
    }

    public void launchUri(Activity activity, Uri uri, String unitId, PopEventSession session) {
        String path = uri.getLastPathSegment();
        if ("pedometer".equals(path)) {
            RxBus.INSTANCE.publish(new PopNavigateToPedometer(false));
        } else if ("pedometer_history".equals(path)) {
            RxBus.INSTANCE.publish(new PopNavigateToPedometerHistory());
        }
    }
}
