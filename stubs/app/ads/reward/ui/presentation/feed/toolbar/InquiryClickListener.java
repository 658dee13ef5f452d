// Stand-in for the rewards SDK (kept under this app.* name by the build that shipped it): opens
// the SDK's reward inquiry screen (outside this app) for the feed's inquiry key.
package app.ads.reward.ui.presentation.feed.toolbar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class InquiryClickListener implements View.OnClickListener {
    public static final String ACTION_INQUIRY = "com.zenvitec.buzzad.benefit.action.INQUIRY";
    private final Context context;
    private final String inquiryApiKey;

    public InquiryClickListener(Context context, String inquiryApiKey) {
        this.context = context;
        this.inquiryApiKey = inquiryApiKey;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ACTION_INQUIRY).setPackage(context.getPackageName())
                .putExtra("api_key", inquiryApiKey).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no inquiry screen in this app
        }
    }
}
