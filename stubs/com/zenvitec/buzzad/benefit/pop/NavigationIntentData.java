// Stand-in for the rewards SDK: where a landing page was opened from (entry point and units).
package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

public class NavigationIntentData {
    public final EntryPoint entryPoint;
    public final String feedUnitId;
    public final String unitId;
    public final String tag;

    public NavigationIntentData(EntryPoint entryPoint, String feedUnitId, String unitId, String tag) {
        this.entryPoint = entryPoint;
        this.feedUnitId = feedUnitId;
        this.unitId = unitId;
        this.tag = tag;
    }
}
