/*
 * Pushes each new region detail from observed data into the activity's data binding, so the bound
 * layout shows it.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;
import com.selmerex.koreamapv2.vo.RegionDetail;
import app.databinding.ActivityRegionDetailBinding;

public final class RegionDetailObserver implements Observer {
   public final RegionDetailActivity activity;

   public RegionDetailObserver(RegionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      RegionDetailActivity activity = this.activity;
      // A null value passes the cast and is handed to the binding unchanged.
      RegionDetail detail = (RegionDetail) value;
      ((ActivityRegionDetailBinding) activity.getBinding()).setRegionDetail(detail);
   }
}
