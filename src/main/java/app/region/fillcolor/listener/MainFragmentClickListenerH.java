/*
 * Click listener that passes the clicked View, unchanged, to onRegionButtonClick of the fragment
 * it was built with; that method, not this class, decides what the click does.
 */
package app.region.fillcolor.listener;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorMainFragment;

public final class MainFragmentClickListenerH implements View.OnClickListener {
    /**
     * Final and set only by the constructor, so one listener always forwards to the same fragment.
     */
    public final NewRegionFillColorMainFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewRegionFillColorMainFragment newRegionFillColorMainFragment = this.fragment;
        int i = NewRegionFillColorMainFragment.INITIAL_INDEX;
        // The whole handler: the clicked province button goes to the fragment.
        newRegionFillColorMainFragment.onRegionButtonClick(view);
    }

    public MainFragmentClickListenerH(NewRegionFillColorMainFragment newRegionFillColorMainFragment) {
        this.fragment = newRegionFillColorMainFragment;
    }
}
