/*
 * Saves the gallery step and then either creates or updates the history. The adapter's current
 * items are copied into the view model first, so both the insert path and the update path work
 * from the list on screen.
 */
package app.history.edit.listener;

import android.content.Context;
import android.view.View;

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment;

import app.ads.AdmobLoader.AdProvider;
import app.ads.AdmobLoader.AdUnit.BannerUnit.BannerAdmobUnit;
import app.ads.InterstitialLoader;

public final class GallerySubmitClickListener implements View.OnClickListener {
    public final NewHistoryEditGalleryFragment fragment;

    public GallerySubmitClickListener(NewHistoryEditGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getViewModel().setImageList(fragment.getAdapter().getItems());
        CharSequence historyKey = (CharSequence) fragment.getViewModel().getHistoryKey().getValue();
        // No key yet: a new history is inserted after the ad, otherwise the existing one is updated
        if (historyKey == null || historyKey.length() == 0) {
            fragment.getViewModel().showLoadingProgress(true);
            Context context = fragment.requireContext();
            // InsertHistoryLauncher and InsertHistoryRetryLauncher both get this fragment. The
            // loader's provider list holds only AdMob, and showNext starts it once the loading
            // progress is showing.
            new InterstitialLoader(context, BannerAdmobUnit.INSTANCE, kotlin.collections.CollectionsKt.mutableListOf(AdProvider.ADMOB), new InsertHistoryLauncher(fragment), new InsertHistoryRetryLauncher(fragment), null).showNext();
        } else {
            // The update runs as a coroutine launched in the fragment's own scope and coroutine
            // context.
            kotlinx.coroutines.BuildersKt.launch(fragment, fragment.getCoroutineContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateHistoryCoroutineKt.updateHistoryCoroutine(fragment, continuation));
        }
    }
}
