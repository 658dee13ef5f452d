/*
 * Hides the banner card on the history list screen with an animated transition when its close
 * control is clicked.
 */
package app.ui.listener;

import android.view.View;

import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;
import app.databinding.ActivityHistoryListBinding;
import app.util.AppUtils;

public final class HistoryListBannerCloseClickListener implements View.OnClickListener {
   public final HistoryListActivity activity;

   public HistoryListBannerCloseClickListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HistoryListActivity activity = this.activity;
      // animate the banner disappearing
      TransitionManager.beginDelayedTransition(((ActivityHistoryListBinding) activity.getBinding()).bannerMessage, null);
      MaterialCardView bannerMessage = ((ActivityHistoryListBinding) activity.getBinding()).bannerMessage;
      // The delayed transition must begin before the visibility change, because it records the
      // banner's current state and animates what changes in the next layout pass. Hiding the
      // banner first would skip the animation.
      AppUtils.hide(bannerMessage);
   }
}
