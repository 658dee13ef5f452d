/*
 * Concrete binding for a native ad list item with no variables or expressions. Twelve views are
 * found by id into slots 1 to 12, one of them through another library's R class, and are handed to
 * the base class in the base's parameter order; slot 0 is the root layout. As in the other layouts
 * without variables, invalidateAll sets one dirty bit, executeBindings clears it, and nothing else
 * is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class AdHistoryListBindingImpl extends AdHistoryListBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.ad_view, 1);
        // This id is looked up in another library's resources, so the view in the layout must
        // carry that library's id for slot 2 to be filled.
        sViewIds.put(com.igaworks.ssp.R.id.ad, 2);
        sViewIds.put(R.id.ad_app_icon, 3);
        sViewIds.put(R.id.ad_headline, 4);
        sViewIds.put(R.id.ad_content, 5);
        sViewIds.put(R.id.ad_advertiser, 6);
        sViewIds.put(R.id.ad_stars, 7);
        sViewIds.put(R.id.ad_body, 8);
        sViewIds.put(R.id.ad_media, 9);
        sViewIds.put(R.id.ad_price, 10);
        sViewIds.put(R.id.ad_store, 11);
        sViewIds.put(R.id.ad_call_to_action, 12);
    }

    public AdHistoryListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root plus the twelve views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewIds));
    }

    private AdHistoryListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, the view with the other library's id, is cast to TextView and passed first.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[8], (Button) bindings[12], (LinearLayout) bindings[5], (TextView) bindings[4], (MediaView) bindings[9], (TextView) bindings[10], (RatingBar) bindings[7], (TextView) bindings[11], (UnifiedNativeAdView) bindings[1]);
        // Set after super returns; invalidateAll just below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
