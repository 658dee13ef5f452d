package app.region.fillcolor.listener;

import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorMainFragment;

/**
 * Click handler tied to one fragment, fixed at construction. Every click goes to that same
 * fragment.
 */
public final class MainFragmentClickListenerN implements View.OnClickListener {
    public final NewRegionFillColorMainFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewRegionFillColorMainFragment newRegionFillColorMainFragment = this.fragment;
        int i = NewRegionFillColorMainFragment.INITIAL_INDEX;
        // Passes the fragment and the clicked view to v0, labelled "this$0" and "it". That call is
        // the whole handler.
        GeneratedOutlineSupport.v0(newRegionFillColorMainFragment, "this$0", view, "it", view);
    }

    public MainFragmentClickListenerN(NewRegionFillColorMainFragment newRegionFillColorMainFragment) {
        this.fragment = newRegionFillColorMainFragment;
    }
}
