/*
 * Click handler that opens a popup menu anchored to the clicked view, inflated from the webview
 * popup menu resource, and sends item clicks back to the web view activity.
 */
package app.webview;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.zoyi.channel.plugin.android.R;
import com.zoyi.channel.plugin.android.activity.webview.CHWebViewActivity;

public final class WebViewMenuClickListener implements View.OnClickListener {

    public final CHWebViewActivity activity;

    public WebViewMenuClickListener(CHWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_webview_popup, popup.getMenu());
        // The activity itself is the menu item listener, so it must implement
        // PopupMenu.OnMenuItemClickListener for this line to compile.
        popup.setOnMenuItemClickListener(activity);
        popup.show();
    }
}
