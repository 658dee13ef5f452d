/*
 * Decides where the login screen goes after a pending dynamic link lookup. Every path opens
 * MainActivity and finishes the login activity. Only a link whose last path segment is "history"
 * adds its history key through HistoryDetailIntentSetter. Null link data, a null link or any other
 * segment uses EmptyIntentBlock instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.ui.activity.LoginActivity;

public final class LoginDynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final LoginActivity activity;

    public LoginDynamicLinkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        if (pendingDynamicLinkData != null) {
            Uri deepLink = pendingDynamicLinkData.getLink();

            if ("history".equals(deepLink == null ? null : deepLink.getLastPathSegment())) { // deeplink로 들어왔을 때
                // A link with no history_key parameter gives null here, and the null is still
                // passed on.
                String historyKey = deepLink == null ? null : deepLink.getQueryParameter("history_key"); // historyKey
                Intent intent = new Intent(activity, MainActivity.class);
                new HistoryDetailIntentSetter(historyKey).invoke(intent);
                // A negative request code asks for no result, so this acts like startActivity.
                activity.startActivityForResult(intent, -1, null);
                // Finishing takes the login screen off the back stack, so back from MainActivity
                // does not return here.
                activity.finish();
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                EmptyIntentBlock.INSTANCE.invoke(intent);
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
            }
        } else { // deeplink 없이 정상 실행
            Intent intent = new Intent(activity, MainActivity.class);
            EmptyIntentBlock.INSTANCE.invoke(intent);
            activity.startActivityForResult(intent, -1, null);
            activity.finish();
        }
    }
}
