/*
 * Turns each emitted list of LocalRegion into chips inside the select fragment's chipGroup. Each
 * chip is inflated from chip_new_region, labelled with the region name, pre-checked when the view
 * model reports its code as selected, and disabled when the code equals getDisableRegionCode. A
 * RegionCheckedChangeListener is then attached so later toggles update the view model.
 */
package app.region.fillcolor.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.ChipNewRegionBinding;
import app.databinding.FragmentNewRegionFillColorSelectBinding;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorSelectFragment;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegionListObserver implements Observer {
    public final NewRegionFillColorSelectFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewRegionFillColorSelectFragment newRegionFillColorSelectFragment = this.fragment;
        // Unchecked cast, so the observed LiveData must emit a List of LocalRegion; an empty list
        // adds no chips.
        List<LocalRegion> list = (List) obj;
        int i = NewRegionFillColorSelectFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(newRegionFillColorSelectFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Chips are only appended here and no existing children are removed, so each emission adds
        // one chip per entry to whatever the group already holds.
        ViewGroup viewGroup = ((FragmentNewRegionFillColorSelectBinding) newRegionFillColorSelectFragment.getBinding()).chipGroup;
        for (LocalRegion localRegion : list) {
            LayoutInflater from = LayoutInflater.from(newRegionFillColorSelectFragment.requireContext());
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // Inflated with a null parent and attachToParent set to false, so the root joins the
            // group only through the addView call below.
            ChipNewRegionBinding chipBinding = (ChipNewRegionBinding) DataBindingUtil.inflate(from, R.layout.chip_new_region, null, false, null);
            Intrinsics.checkNotNullExpressionValue(chipBinding, "inflate(LayoutInflater.from(requireContext()))");
            chipBinding.chip.setText(localRegion.getName());
            // The checked state is set before the listener is attached, so restoring an existing
            // selection does not call addRegion a second time.
            if (newRegionFillColorSelectFragment.getViewModel().isSelectRegionCode(localRegion.getCode())) {
                chipBinding.chip.setChecked(true);
            }
            // A null-safe comparison; a disabled chip can still show as checked if its code is
            // also selected.
            if (Intrinsics.areEqual(newRegionFillColorSelectFragment.getViewModel().getDisableRegionCode(), localRegion.getCode())) {
                chipBinding.chip.setEnabled(false);
            }
            chipBinding.chip.setOnCheckedChangeListener(new RegionCheckedChangeListener(newRegionFillColorSelectFragment, localRegion));
            viewGroup.addView(chipBinding.getRoot());
        }
    }

    public RegionListObserver(NewRegionFillColorSelectFragment newRegionFillColorSelectFragment) {
        this.fragment = newRegionFillColorSelectFragment;
    }
}
