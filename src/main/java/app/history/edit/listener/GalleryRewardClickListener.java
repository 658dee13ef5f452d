/*
 * Puts the gallery picker behind a rewarded ad. If the view model reports the reward ad value as
 * set, the image picker opens directly. Otherwise the ad is shown with a RefreshGalleryAction for
 * this fragment.
 */
package app.history.edit.listener;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel;

public final class GalleryRewardClickListener implements View.OnClickListener {
    public final NewHistoryEditGalleryFragment fragment;

    public GalleryRewardClickListener(NewHistoryEditGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NewHistoryEditViewModel viewModel = this.fragment.getViewModel();
        if (viewModel.isShowRewardADValue()) {
            this.fragment.openImagePicker();
        } else {
            this.fragment.getViewModel().showRewardAD(new RefreshGalleryAction(this.fragment));
        }
    }
}
