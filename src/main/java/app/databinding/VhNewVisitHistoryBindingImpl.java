/*
 * Concrete binding for a visit history item. From a VisitHistoryList it puts the sido name in the
 * chip, tints the image with the local region's fill color, and shows the region name in
 * countText. setVisitHistory ORs bit 1 into the dirty mask and invalidateAll sets bit 2.
 * executeBindings snapshots and clears the mask. When either bit is present, it reads the item and
 * then its region, with a null check at each step, before applying all three values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList;

import app.util.AppUtils;

public class VhNewVisitHistoryBindingImpl extends VhNewVisitHistoryBinding {

    /**
     * Has no initializer, so it is 0 while the superclass constructor runs; the constructor then
     * sets it to -1 and invalidateAll sets it to 2.
     */
    public long dirtyFlags;

    public VhNewVisitHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private VhNewVisitHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0, the card, is also the root of this layout. Slots 1 to 3 are the count text, chip
        // and image.
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[0],
                (Chip) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;

        this.card.setTag(null);
        this.chip.setTag(null);
        this.imageView.setTag(null);
        this.countText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask. Bit 2 alone falls within mask 3, so the first pass applies
            // whatever mVisitHistory holds, null included.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset under the lock so a concurrent setVisitHistory marks bit 1 for
            // the next pass.
            this.dirtyFlags = 0;
        }
        final VisitHistoryList visitHistory = this.mVisitHistory;
        String visitHistorySidoName = null;
        LocalRegion visitHistoryLocalRegion = null;
        String visitHistoryLocalRegionFillColor = null;
        String visitHistoryLocalRegionName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (visitHistory != null) {
                // read visitHistory.localRegion
                visitHistoryLocalRegion = visitHistory.getLocalRegion();
                // read visitHistory.sidoName
                visitHistorySidoName = visitHistory.getSidoName();
            }


            // Checked separately because a non-null item may still have no region. For example, an
            // item with a sido name and a null region gives the chip its text, while imageView
            // receives a null color and countText a null text.
            if (visitHistoryLocalRegion != null) {
                // read visitHistory.localRegion.fillColor
                visitHistoryLocalRegionFillColor = visitHistoryLocalRegion.getFillColor();
                // read visitHistory.localRegion.name
                visitHistoryLocalRegionName = visitHistoryLocalRegion.getName();
            }
        }
        // All three views are set together on any bit in mask 3, so nulls from a missing item or
        // region are applied too.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, visitHistorySidoName);
            AppUtils.setTintColor(this.imageView, visitHistoryLocalRegionFillColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, visitHistoryLocalRegionName);
        }
    }
    @Override
    public void setVisitHistory(@Nullable VisitHistoryList visitHistory) {
        this.mVisitHistory = visitHistory;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 2 is notified before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
