/*
 * Fills the four dashboard cards from each emitted DashboardHeader. Two cards show counts measured
 * against the total number of regions in RegionCache and animate their progress toward that total.
 * The other two only set text. The region total is read from RegionCache on every emission, so it
 * follows the cache's current contents.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.custom.DashBoardCardView;
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewDashBoardFragment;
import com.selmerex.koreamapv2.renew.vo.DashboardHeader;

import app.databinding.FragmentNewDashboardBinding;
import app.region.cache.RegionCache;

import androidx.lifecycle.Observer;

import java.util.Collection;

public final class DashboardHeaderObserver implements Observer {
    public final NewDashBoardFragment dashboardFragment;

    public DashboardHeaderObserver(NewDashBoardFragment dashboardFragment) {
        super();
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewDashBoardFragment fragment = this.dashboardFragment;
        DashboardHeader header = (DashboardHeader) o;
        DashBoardCardView visitCard = ((FragmentNewDashboardBinding) fragment.getBinding()).cardFourth;
        Collection regions = RegionCache.getRegions();
        int size = regions.size();
        // With 12 visited regions and 250 cached regions, this card shows "12/250".
        // animateProgress gets the total first and the count second, here 250 and 12.
        visitCard.setValue(header.getVisitRegionCount() + "/" + size);
        visitCard.animateProgress(size, header.getVisitRegionCount());
        DashBoardCardView fillColorCard = ((FragmentNewDashboardBinding) fragment.getBinding()).cardSecond;
        int fillColorSize = regions.size();
        // The fill-colour count is shown with a unit suffix. Its progress uses the same region
        // total as the visit card.
        fillColorCard.setValue(header.getOnlyFillColorRegionCount() + "개");
        fillColorCard.animateProgress(fillColorSize, header.getOnlyFillColorRegionCount());
        ((FragmentNewDashboardBinding) fragment.getBinding()).cardFirst.setValue(header.getManyVisitSido());
        ((FragmentNewDashboardBinding) fragment.getBinding()).cardThird.setValue(header.getPostedHistoryCount() + "개");
    }
}
