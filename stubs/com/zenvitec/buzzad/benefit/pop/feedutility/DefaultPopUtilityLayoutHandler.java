// Stand-in for the rewards SDK: the default utility area handler, which leaves the area empty.
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.view.ViewGroup;

public class DefaultPopUtilityLayoutHandler implements PopUtilityLayoutHandler {
    @Override
    public void onLayoutCreated(ViewGroup layout) {
    }
}
