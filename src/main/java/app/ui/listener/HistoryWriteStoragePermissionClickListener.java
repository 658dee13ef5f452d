/*
 * Opens the image picker on the history write screen when both external storage permissions are
 * held, and requests them otherwise.
 */
package app.ui.listener;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;

public final class HistoryWriteStoragePermissionClickListener implements View.OnClickListener {
   public final HistoryWriteActivity activity;

   public HistoryWriteStoragePermissionClickListener(HistoryWriteActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HistoryWriteActivity activity = this.activity;
      // runtime permissions exist only from API 23 on
      if (Build.VERSION.SDK_INT >= 23) {
         // Both read and write permission must be granted. If either is missing, both are
         // requested together under request code 2133, which reaches the activity's permission
         // result callback.
         if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                 && ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.launchImagePicker();
         } else {
            activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 2133);
         }
      } else {
         // On these older versions the picker opens with no permission check at all.
         activity.launchImagePicker();
      }
   }
}
