package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

public final class HistoryDetailLoadingListener implements OnCompleteListener<Void> {
    public final HistoryDetailActivity activity;

    public HistoryDetailLoadingListener(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on success and failure alike, so loading is always hidden once the task ends.
     */
    @Override
    public final void onComplete(Task<Void> task) {
        activity.showLoading(false);
    }
}
