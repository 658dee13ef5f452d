/*
 * Drives the fill color screen's loading spinner from a Boolean LiveData and closes the screen
 * when loading ends. True shows the spinner. False hides it, returns RESULT_OK with the view
 * model's disabled region code under result_param_select_region_code, and finishes the activity.
 * The save click listener sets loading to true before inserting. Because any false value finishes
 * the screen, false must not be emitted until the work that showed the spinner has ended.
 */
package app.ui.region.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selmerex.koreamapv2.renew.ui.region.activity.NewRegionFillColorActivity;

import app.util.AppUtils;
import app.databinding.ActivityNewRegionFillColorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RegionFillColorLoadingObserver implements Observer {
    public final NewRegionFillColorActivity newRegionFillColorActivity;

    public RegionFillColorLoadingObserver(NewRegionFillColorActivity newRegionFillColorActivity) {
        this.newRegionFillColorActivity = newRegionFillColorActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewRegionFillColorActivity newRegionFillColorActivity = this.newRegionFillColorActivity;
        Boolean bool = (Boolean) obj;
        int i = NewRegionFillColorActivity.DEFAULT_VALUE;
        // A null value fails this check and throws instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            SpinKitView spinKitView = ((ActivityNewRegionFillColorBinding) newRegionFillColorActivity.getBinding()).spinKit;
            Intrinsics.checkNotNullExpressionValue(spinKitView, "binding.loading");
            AppUtils.show(spinKitView);
            // Returning here keeps the screen open while loading is in progress.
            return;
        }
        SpinKitView spinKitView = ((ActivityNewRegionFillColorBinding) newRegionFillColorActivity.getBinding()).spinKit;
        Intrinsics.checkNotNullExpressionValue(spinKitView, "binding.loading");
        AppUtils.hide(spinKitView);
        // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the region code as a
        // successful result.
        newRegionFillColorActivity.setResult(-1, new Intent().putExtra("result_param_select_region_code", newRegionFillColorActivity.getViewModel().getDisableRegionCode()));
        newRegionFillColorActivity.finish();
    }
}
