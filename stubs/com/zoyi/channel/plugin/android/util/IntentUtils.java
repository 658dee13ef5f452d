// Stand-in for the chat plugin's intent helper.
package com.zoyi.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
    public static IntentBuilder setApp(Activity activity, String uri) {
        return new IntentBuilder(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static final class IntentBuilder {
        private final Activity activity;
        private final Intent intent;

        IntentBuilder(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public void startActivity() {
            activity.startActivity(intent);
        }
    }
}
