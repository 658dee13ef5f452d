// Stand-in for the rewards SDK: the feed's exit interstitial as a bottom sheet; its view model
// comes from the injected factory.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial.bottomsheet;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;

public class FeedInterstitialAdBottomSheetDialog extends BottomSheetDialogFragment {
    public FeedViewModelFactory feedViewModelFactory;

    public FeedViewModel getViewModel() {
        return new ViewModelProvider(requireActivity(), feedViewModelFactory).get(FeedViewModel.class);
    }
}
