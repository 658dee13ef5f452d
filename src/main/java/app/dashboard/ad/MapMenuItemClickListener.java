/*
 * Handles map toolbar menu clicks. The download item opens the system document picker so the user
 * can choose where a PNG file is created, and the picker's result comes back under request code
 * 801.
 */
package app.dashboard.ad;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment;

public final class MapMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final NewMapFragment mapFragment;

    public MapMenuItemClickListener(NewMapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        NewMapFragment fragment = this.mapFragment;
        if (it.getItemId() == R.id.action_download) {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            StringBuilder title = (new StringBuilder()).append("korea_map_");
            // The suggested name holds the current epoch milliseconds, for example
            // korea_map_1700000000000.png, so repeated downloads propose different names.
            intent.putExtra("android.intent.extra.TITLE", title.append(System.currentTimeMillis()).append(".png").toString());
            fragment.startActivityForResult(intent, 801);
        }

        // Returning true marks every menu click as handled, including clicks on items other than
        // download.
        return true;
    }
}
