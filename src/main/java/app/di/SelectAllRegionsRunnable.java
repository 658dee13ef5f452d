/*
 * Runnable that calls the main activity's view model selectRegionAllToJson each time it runs,
 * holding only the activity reference.
 */
package app.di;

import com.selmerex.koreamapv2.MainActivity;

public final class SelectAllRegionsRunnable implements Runnable {

    public final MainActivity activity;

    public SelectAllRegionsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().selectRegionAllToJson();
    }
}
//~ SelectAllRegionsRunnable.java
