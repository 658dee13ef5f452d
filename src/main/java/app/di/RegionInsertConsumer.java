package app.di;

import app.region.event.AddRegionEvent;
import com.selmerex.koreamapv2.MainActivity;

/**
 * Inserts the region, color and name of each AddRegionEvent through the activity's view model.
 */
public final class RegionInsertConsumer implements io.reactivex.functions.Consumer {

    public final MainActivity activity;

    public RegionInsertConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        // Any value other than an AddRegionEvent throws ClassCastException here.
        AddRegionEvent event = (AddRegionEvent) obj;
        mainActivity.getViewModel().insertRegion(event.getCode(), event.getColor(), event.getName());
    }
}
//~ RegionInsertConsumer.java
