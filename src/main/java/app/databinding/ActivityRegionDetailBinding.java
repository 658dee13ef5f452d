/*
 * Holds the region detail screen's views as final fields set once by the constructor, plus the
 * RegionDetail last given to setRegionDetail. Callers write through setRegionDetail and read back
 * through getRegionDetail. The shown text and color change only when the subclass's next binding
 * pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.vo.RegionDetail;

/**
 * Abstract base for the region detail layout. Subclasses bind a RegionDetail through
 * setRegionDetail.
 */
public abstract class ActivityRegionDetailBinding extends ViewDataBinding {

    public final AdView adView;
    public final MaterialButton button;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final RelativeLayout layoutContent;
    public final Toolbar toolbar;

    protected RegionDetail mRegionDetail;

    /**
     * n is passed on as the count of observed local fields, and the shown subclass passes 0.
     */
    public ActivityRegionDetailBinding(Object bindingComponent, View view, int n, AdView adView,
                               MaterialButton button, ConstraintLayout layoutRegion,
                               ConstraintLayout layoutTime,
                               RelativeLayout layoutContent,
                               RelativeLayout layoutHistory,
                               Toolbar toolbar) {
        super(bindingComponent, view, n);
        this.adView = adView;
        this.button = button;
        // layoutTop holds layoutRegion and layoutBottom holds layoutTime, so the field names
        // differ from the parameter names.
        this.layoutTop = layoutRegion;
        this.layoutBottom = layoutTime;
        this.layoutContent = layoutContent;
        this.toolbar = toolbar;
    }

    public RegionDetail getRegionDetail() {
        return mRegionDetail;
    }

    /**
     * The shown implementation stores the value, sets dirty bit 1 and requests a rebind. A null
     * detail later clears the name and paints layoutContent with color 0.
     */
    public abstract void setRegionDetail(RegionDetail regionDetail);
}
