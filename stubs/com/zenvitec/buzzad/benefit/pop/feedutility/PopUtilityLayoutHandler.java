// Stand-in for the rewards SDK: fills the utility area under the pop feed (host customisation point).
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.view.ViewGroup;

public interface PopUtilityLayoutHandler {
    void onLayoutCreated(ViewGroup layout);
}
