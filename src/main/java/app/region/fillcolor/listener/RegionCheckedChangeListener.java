/*
 * Keeps the view model's region selection in step with one chip's checked state: checking adds the
 * region's code and unchecking removes it. RegionListObserver builds one of these per region, so
 * each chip carries its own region.
 */
package app.region.fillcolor.listener;

import android.widget.CompoundButton;

import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorSelectFragment;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

import kotlin.jvm.internal.Intrinsics;

public final class RegionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NewRegionFillColorSelectFragment fragment;
    public final LocalRegion region;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NewRegionFillColorSelectFragment newRegionFillColorSelectFragment = this.fragment;
        LocalRegion localRegion = this.region;
        int i = NewRegionFillColorSelectFragment.DEFAULT_FLAG;
        // Kotlin null checks on the captured fragment and region; a null here throws when the chip
        // is toggled, not when the listener is built.
        Intrinsics.checkNotNullParameter(newRegionFillColorSelectFragment, "this$0");
        Intrinsics.checkNotNullParameter(localRegion, "$it");
        // z is the new checked state; the CompoundButton argument is not used, since the region
        // comes from the field.
        if (z) {
            newRegionFillColorSelectFragment.getViewModel().addRegion(localRegion.getCode());
        } else {
            newRegionFillColorSelectFragment.getViewModel().removeRegion(localRegion.getCode());
        }
    }

    public RegionCheckedChangeListener(NewRegionFillColorSelectFragment newRegionFillColorSelectFragment, LocalRegion localRegion) {
        this.fragment = newRegionFillColorSelectFragment;
        this.region = localRegion;
    }
}
