/*
 * Opens the region selection screen from region detail, but only while the activity reports its
 * first load. After that, a snackbar says the region cannot be changed.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;
import com.selmerex.koreamapv2.ui.activity.SelectRegionActivity;

public final class RegionChangeClickListener implements View.OnClickListener {
   public final RegionDetailActivity activity;

   public RegionChangeClickListener(RegionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RegionDetailActivity activity = this.activity;
      if (activity.getFirstLoad()) {
         EmptyIntentBlock setup = EmptyIntentBlock.INSTANCE;
         Intent intent = new Intent(activity, SelectRegionActivity.class);
         setup.invoke(intent);
         // Request code 301 identifies the selection result when it comes back to the activity.
         activity.startActivityForResult(intent, 301, null);
      } else {
         activity.showSnackbar(R.string.message_cant_change_region);
      }
   }
}
