/*
 * Opens a color picker dialog from the region detail screen when a view is clicked. Every dialog
 * option goes into one argument bundle, and the dialog is then shown through the activity's
 * support fragment manager.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

public final class ColorPickerClickListener implements View.OnClickListener {
   public final RegionDetailActivity activity;

   public ColorPickerClickListener(RegionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RegionDetailActivity activity = this.activity;
      // The material palette is passed as the preset list. Because allowPresets is false below,
      // the dialog offers only its custom picker.
      int[] presets = ColorPickerDialog.MATERIAL_COLORS;
      ColorPickerDialog dialog = new ColorPickerDialog();
      Bundle bundle = new Bundle();
      bundle.putInt("id", 33);
      bundle.putInt("dialogType", 1);
      // As an ARGB int, -1 is opaque white, the same "#ffffff" value that the save handler
      // refuses.
      bundle.putInt("color", -1);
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
      // Showing the dialog through the activity's support fragment manager ties it to that
      // activity's lifecycle.
      dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
   }
}
