/*
 * Hides the history detail screen's loading indicator once a short dynamic link task completes,
 * whether it succeeded or failed; the task and its link are not read here.
 */
package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

public final class HistoryDetailLoadingListener implements OnCompleteListener<ShortDynamicLink> {
    public final HistoryDetailActivity activity;

    public HistoryDetailLoadingListener(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ShortDynamicLink> task) {
        activity.showLoading(false);
    }
}
