// Stand-in for the rewards SDK: opens a campaign's landing page (by default in a browser view).
package com.zenvitec.buzzad.benefit.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface Launcher {
    Launcher DEFAULT = (context, url) -> context.startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    void launch(Context context, String url);
}
