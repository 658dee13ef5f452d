// Stand-in for the rewards SDK: opens the feed screen (outside this app) for an entry point.
package com.zenvitec.buzzad.benefit.presentation.navigation;

import android.content.Context;
import android.content.Intent;

public class NavigateCommand {
    public static final String ACTION_FEED = "com.zenvitec.buzzad.benefit.action.FEED";
    private EntryPoint entryPoint;

    public EntryPoint getEntryPoint() {
        return entryPoint;
    }

    public void setEntryPoint(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void execute(Context context) {
        Intent intent = new Intent(ACTION_FEED).setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (entryPoint != null) {
            intent.putExtra("entry_point", entryPoint.type.name()).putExtra("unit_id", entryPoint.unitId);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no feed screen in this app
        }
    }
}
