/*
 * Validates the color and region chosen on the region detail screen. When both are acceptable, it
 * increments the shared region counter, publishes an add-region event on the app-wide RxBus,
 * returns the chosen color to the caller, and closes the screen. Invalid input only shows a
 * snackbar and leaves the screen open.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;
import app.databinding.ActivityRegionDetailBinding;
import app.region.event.AddRegionEvent;
import app.regions.RegionStore;
import app.history.model.SelectRegion;
import bus.rx.RxBus;
import bus.rx.RxBusProvider;

import java.util.Objects;

public final class RegionDetailSaveClickListener implements View.OnClickListener {
   public final RegionDetailActivity activity;

   public RegionDetailSaveClickListener(RegionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RegionDetailActivity activity = this.activity;
      String selectColor = activity.getViewModel().getSelectColor();
      String color = "#ffffff";
      boolean valid = false;
      // The match is an exact string comparison, so only lower-case "#ffffff" is refused. A null
      // color passes this check.
      if (Objects.equals(selectColor, "#ffffff")) {
         Snackbar.make(((ActivityRegionDetailBinding) activity.getBinding()).getRoot(), R.string.message_you_cant_select_white_color, Snackbar.LENGTH_SHORT).show();
      } else if (activity.getViewModel().getSelectRegion() == null) {
         Snackbar.make(((ActivityRegionDetailBinding) activity.getBinding()).getRoot(), R.string.message_you_need_region_select, Snackbar.LENGTH_SHORT).show();
      } else {
         valid = true;
      }
      if (valid) {
         // The counter is incremented before the event is published, so any reader triggered by
         // the event already sees the new count.
         RegionStore.INSTANCE.setCount(RegionStore.INSTANCE.getCount() + 1);
         RxBus bus = RxBusProvider.instance;
         SelectRegion selectRegion = activity.getViewModel().getSelectRegion();
         String name = null;
         String code;
         if (selectRegion == null) {
            code = null;
         } else {
            code = selectRegion.getCode();
         }
         // The region was checked above, so code is null only if the region itself returns no
         // code. In that case requireNonNull throws before anything is published.
         Objects.requireNonNull(code);
         String selectColor1 = activity.getViewModel().getSelectColor();
         // A null color falls back to "#ffffff" for the event.
         if (selectColor1 != null) {
            color = selectColor1;
         }
         SelectRegion selectRegion1 = activity.getViewModel().getSelectRegion();
         if (selectRegion1 != null) {
            name = selectRegion1.getName();
         }
         // As with the code, a region without a name throws here, after the counter has already
         // been incremented.
         Objects.requireNonNull(name);
         AddRegionEvent event = new AddRegionEvent(code, color, name);
         bus.subject.onNext(event);
         Intent intent = new Intent();
         // The extra reads the view-model color again rather than the local fallback, so a null
         // color returns null here while the event carried "#ffffff".
         intent.putExtra("key_region_detail_result_select_color", activity.getViewModel().getSelectColor());
         // The result must be set before finish so the caller receives RESULT_OK together with the
         // color extra.
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      }
   }
}
