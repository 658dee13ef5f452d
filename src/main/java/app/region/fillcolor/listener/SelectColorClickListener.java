/*
 * Opens a color picker seeded with the current color for the selected sido code. That code is read
 * from the select view model's LiveData, and when it holds no value the click does nothing.
 * Otherwise the view model's color string for that code is parsed and passed, together with the
 * dialog options, as Bundle arguments to a ColorPickerDialog shown on the activity's fragment
 * manager.
 */
package app.region.fillcolor.listener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorSelectFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SelectColorClickListener implements View.OnClickListener {
    public final NewRegionFillColorSelectFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewRegionFillColorSelectFragment newRegionFillColorSelectFragment = this.fragment;
        int i = NewRegionFillColorSelectFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(newRegionFillColorSelectFragment, "this$0");
        String str = (String) newRegionFillColorSelectFragment.getSelectViewModel().getSidoCode().getValue();
        if (str != null) {
            int[] presets = ColorPickerDialog.MATERIAL_COLORS;
            String selectColor = newRegionFillColorSelectFragment.getViewModel().getSelectColor(str);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // getSelectColor must return a form such as #FF0000, which yields the int 0xFFFF0000.
            int parseColor = Color.parseColor(selectColor);
            FragmentActivity requireActivity = newRegionFillColorSelectFragment.requireActivity();
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle bundle = new Bundle();
            // The color picker reports this id back along with the chosen color, so whatever
            // receives the result has to match on 33.
            bundle.putInt("id", 33);
            bundle.putInt("dialogType", 1);
            bundle.putInt("color", parseColor);
            bundle.putIntArray("presets", presets);
            bundle.putBoolean("alpha", false);
            bundle.putBoolean("allowCustom", true);
            bundle.putBoolean("allowPresets", false);
            bundle.putInt("dialogTitle", R.string.dialog_title_select_color);
            bundle.putBoolean("showColorShades", true);
            bundle.putInt("colorShape", 1);
            bundle.putInt("presetsButtonText", R.string.presets);
            bundle.putInt("customButtonText", R.string.custom);
            bundle.putInt("selectedButtonText", R.string.select);
            dialog.setArguments(bundle);
            // The dialog is shown on the activity's fragment manager, not on the fragment's child
            // manager, under a fixed tag.
            dialog.show(requireActivity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    public SelectColorClickListener(NewRegionFillColorSelectFragment newRegionFillColorSelectFragment) {
        this.fragment = newRegionFillColorSelectFragment;
    }
}
