/*
 * Shows a selected region's details in the region selection bottom sheet once its RegionInfo
 * arrives. It hides the loading spinner and writes the history count and region name into the two
 * chips. It then reveals the region group with an animated transition and shows a colour icon only
 * when the region has a selected colour.
 */
package app.dashboard.ad;

import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.vo.RegionInfo;

import app.databinding.BottomFragmentNewSelectRegionBinding;
import app.util.AppUtils;

import androidx.transition.TransitionManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RegionInfoObserver implements Observer {
    public final RegionSelectSheet regionBottomFragment;

    public RegionInfoObserver(RegionSelectSheet regionBottomFragment) {
        super();
        this.regionBottomFragment = regionBottomFragment;
    }

    @Override
    public final void onChanged(Object o) {
        RegionSelectSheet sheet = this.regionBottomFragment;
        RegionInfo info = (RegionInfo) o;
        BottomFragmentNewSelectRegionBinding binding = sheet.binding;
        if (binding == null) {
            // The binding is a Kotlin lateinit property, so reading it before it is assigned
            // throws UninitializedPropertyAccessException here. The throw null that follows is
            // never reached and only satisfies Java flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        SpinKitView loadingView = binding.loadingView;
        AppUtils.setVisibilityInvisible(loadingView);
        binding.firstChip.setText(sheet.getString(R.string.select_region_fragment_chip_history_count, Integer.valueOf(info.getWriteHistoryCount())));
        binding.secondChip.setText(AppUtils.getRegionNameOfPrefix(info.getCode()));
        // Layout and visibility changes made under rootLayout after this call are animated on the
        // next frame, which includes showing regionGroup and the colour icon.
        TransitionManager.beginDelayedTransition(binding.rootLayout, null);
        Group regionGroup = binding.regionGroup;
        AppUtils.show2(regionGroup);
        String selectColor = info.getSelectColor();
        // A null or empty colour string skips parsing and makes the icon invisible. A value such
        // as #FF5722 is parsed by Color.parseColor and applied as the icon's colour filter.
        if (selectColor != null && selectColor.length() > 0) {
            AppCompatImageView colorIcon = binding.secondIcon;
            AppUtils.show2(colorIcon);
            binding.secondIcon.setColorFilter(Color.parseColor(info.getSelectColor()));
        } else {
            AppCompatImageView colorIcon = binding.secondIcon;
            AppUtils.setVisibilityInvisible(colorIcon);
        }

    }
}
