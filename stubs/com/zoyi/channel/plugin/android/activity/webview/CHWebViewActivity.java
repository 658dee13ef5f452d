// Stand-in for the chat plugin's web view screen (its popup menu opens the page in a browser).
package com.zoyi.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zoyi.channel.plugin.android.activity.base.BaseActivity2;

public class CHWebViewActivity extends BaseActivity2 implements PopupMenu.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (getIntent().getData() == null) {
            return false;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, getIntent().getData()));
        return true;
    }
}
