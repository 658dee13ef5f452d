/*
 * Binds a card layout holding two constraint-layout groups of titles, logos, images, a price and a
 * button, but binds no data to them. The public constructor maps the inflated view tree into a
 * thirteen-slot array using the id table. The private constructor hands the mapped views to the
 * parent and tags the root view with this binding. The dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class AdMobonDashboardCardBindingImpl extends AdMobonDashboardCardBinding {
    public final MaterialCardView rootCard;
    public long mDirtyFlags;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root card,
     * so the ids fill slots 1 to 12 and mapBindings must be asked for 13 slots.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.cl_mobon_ad_non_target, 1);
        sViewIds.put(R.id.tv_mobon_ad_non_target_title, 2);
        sViewIds.put(R.id.iv_mobon_ad_non_target_logo, 3);
        sViewIds.put(R.id.iv_mobon_non_target_logo, 4);
        sViewIds.put(R.id.tv_mobon_ad_non_target_desc, 5);
        sViewIds.put(R.id.iv_mobon_ad_non_target_img, 6);
        sViewIds.put(R.id.cl_mobon_ad_target, 7);
        sViewIds.put(R.id.iv_mobon_target_logo, 8);
        sViewIds.put(R.id.iv_mobon_ad_target_img, 9);
        sViewIds.put(R.id.tv_mobon_ad_target_title, 10);
        sViewIds.put(R.id.tv_mobon_ad_target_price, 11);
        sViewIds.put(R.id.btn_mobon_ad_target_go, 12);
    }

    public AdMobonDashboardCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewIds));
    }

    private AdMobonDashboardCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot number given in sViewIds, e.g. slot 12 is the button and
        // slots 1 and 7 are the two constraint layouts; a view of another type in a slot fails
        // with a ClassCastException during inflation.
        super(bindingComponent, view, 0, (MaterialButton) bindings[12], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10]);
        // Starts with every bit set, so any check sees pending work until invalidateAll, at the
        // end of construction, narrows it to the single bit.
        this.mDirtyFlags = -1L;
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        // Registering the binding under the dataBinding tag lets the data binding library look it
        // up later from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; requestRebind then schedules
            // executeBindings, which clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending flag, and hasPendingBindings
            // returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
