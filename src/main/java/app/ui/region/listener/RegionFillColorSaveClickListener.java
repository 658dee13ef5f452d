/*
 * Handles the save button on the fill color screen. If the view model reports data to insert, it
 * turns the loading flag on and calls insertRegionColor. Otherwise it shows a long toast about an
 * empty region and saves nothing.
 */
package app.ui.region.listener;

import android.view.View;
import android.widget.Toast;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.region.activity.NewRegionFillColorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegionFillColorSaveClickListener implements View.OnClickListener {
    public final NewRegionFillColorActivity newRegionFillColorActivity;

    public RegionFillColorSaveClickListener(NewRegionFillColorActivity newRegionFillColorActivity) {
        this.newRegionFillColorActivity = newRegionFillColorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewRegionFillColorActivity newRegionFillColorActivity = this.newRegionFillColorActivity;
        int i = NewRegionFillColorActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(newRegionFillColorActivity, "this$0");
        if (newRegionFillColorActivity.getViewModel().isInsertData()) {
            // Loading is set first so the spinner appears before the insert starts. The loading
            // observer later finishes the screen when loading turns off.
            newRegionFillColorActivity.getViewModel().showLoadingProgress(true);
            newRegionFillColorActivity.getViewModel().insertRegionColor();
            return;
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(newRegionFillColorActivity, R.string.region_fill_color_main_activity_toast_message_empty_region, 1).show();
    }
}
