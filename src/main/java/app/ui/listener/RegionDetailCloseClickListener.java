/*
 * Closes the region detail screen on click by finishing its activity, without setting any result
 * here.
 */
package app.ui.listener;

import android.view.View;

import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

public final class RegionDetailCloseClickListener implements View.OnClickListener {
   public final RegionDetailActivity activity;

   public RegionDetailCloseClickListener(RegionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
