/*
 * Rx consumer that casts each emission to DeleteRegionEvent and forwards its code to the view
 * model's region delete.
 */
package app.di;

import app.region.event.DeleteRegionEvent;
import com.selmerex.koreamapv2.MainActivity;

public final class RegionDeleteConsumer implements io.reactivex.functions.Consumer {

    public final MainActivity activity;

    public RegionDeleteConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        // An emission of any other type fails this cast with ClassCastException, so the stream
        // must carry only delete events.
        DeleteRegionEvent event = (DeleteRegionEvent) obj;
        mainActivity.getViewModel().deleteRegion(event.getCode());
    }
}
//~ RegionDeleteConsumer.java
