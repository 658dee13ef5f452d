// Stand-in for the Mobon SDK: its store of installed-app ad icons (preferences "mobon_bacon").
package com.mobon.db;

import android.content.Context;

public class BaconDB {
    private final Context context;

    public BaconDB(Context context) {
        this.context = context;
    }

    public void insertInstallIcon(String packageName, String iconUrl) {
        context.getSharedPreferences("mobon_bacon", 0).edit().putString(packageName, iconUrl).apply();
    }
}
