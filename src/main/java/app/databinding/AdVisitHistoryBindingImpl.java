/*
 * Implements the native ad binding without any bound variables. The public constructor maps the
 * inflated tree into a ten-slot array through sViewsWithIds. The private constructor casts each
 * slot to the view type the parent expects and registers itself on the root view. The single dirty
 * bit only tracks whether a rebind is pending, and executeBindings merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;

public class AdVisitHistoryBindingImpl extends AdVisitHistoryBinding {

  /**
   * The slot numbers stored here are the indexes the private constructor reads; slot 0 is the root
   * card, which has no entry, so nine ids need ten slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_view, 1);
    sViewsWithIds.put(R.id.ad_app_icon, 2);
    sViewsWithIds.put(R.id.ad_headline, 3);
    sViewsWithIds.put(R.id.ad_advertiser, 4);
    sViewsWithIds.put(R.id.ad_stars, 5);
    sViewsWithIds.put(R.id.ad_body, 6);
    sViewsWithIds.put(R.id.ad_price, 7);
    sViewsWithIds.put(R.id.ad_store, 8);
    sViewsWithIds.put(R.id.ad_call_to_action, 9);
  }
  // views
  public final MaterialCardView mboundView0;

  // State
  public long mDirtyFlags = -1L;
  public AdVisitHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private AdVisitHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 4 (advertiser) comes
    // first and slot 1 (the native ad view) comes last.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RatingBar) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[1]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, after the root is tagged, so the first pass scheduled by requestRebind finds a
    // fully built binding.
    invalidateAll();
  }

  // Whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Marks every binding dirty.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No observed fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing is bound; only the dirty flags are cleared.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
