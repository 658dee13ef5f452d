/*
 * Binds a region detail screen: the region's name goes into a text view, and its select color
 * string becomes the background of the content layout. setRegionDetail stores the value, sets bit
 * 1 and requests a rebind; invalidateAll sets bit 2, and executeBindings acts when either bit is
 * set (mask 3). The other mapped views (the toolbar, the two color and region layouts, the stroke
 * layout, the apply button and the ad view) are only handed to the base class for callers to use.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.vo.RegionDetail;

import app.history.model.SelectRegion;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityRegionDetailBindingImpl extends ActivityRegionDetailBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by id fill slots 3 to 8; slots 1 and 2, the name text and the content layout,
    // carry binding expressions and are not in this table.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.layout_visit_region, 4);
    sViewsWithIds.put(R.id.layout_select_color, 5);
    sViewsWithIds.put(R.id.stroke, 6);
    sViewsWithIds.put(R.id.btn_apply, 7);
    sViewsWithIds.put(R.id.adview, 8);
  }

  public final ConstraintLayout mRoot;

  public final AppCompatTextView mRegionName;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public ActivityRegionDetailBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // Nine slots, from the root at 0 to the ad view at 8.
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
  }

  private ActivityRegionDetailBindingImpl(final DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdView) bindings[8]
        , (MaterialButton) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[6]
        , (Toolbar) bindings[3]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mRegionName = (AppCompatTextView) bindings[1];
    this.mRegionName.setTag(null);
    this.layoutContent.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the invalidate-all flag; it shares no bit with the variable flag 1, so the mask
        // 3 below covers both.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setRegionDetail(@Nullable RegionDetail regionDetail) {
    this.mRegionDetail = regionDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 2 while marking dirty bit 1; property ids and local dirty bits are
    // separate numbering schemes.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String regionDetailSelectColor = null;
    SelectRegion regionDetailSelectRegion = null;
    RegionDetail regionDetail = this.mRegionDetail;
    java.lang.String regionDetailSelectRegionName = null;
    // Zero is the fallback color, and a ColorDrawable of 0 is fully transparent, so a null detail
    // or a null color leaves the content layout with no visible background.
    int regionDetailSelectColorColor = 0;

    // A non-null selectColor is parsed on every rebind, so it must be a string Color.parseColor
    // accepts, such as "#FF0000". Otherwise the parse throws.
    if ((dirtyFlags & 0x3L) != 0) {

        if (regionDetail != null) {
          // read regionDetail.selectColor
          regionDetailSelectColor = regionDetail.getSelectColor();
          // read regionDetail.selectRegion
          regionDetailSelectRegion = regionDetail.getSelectRegion();
        }

        if (regionDetailSelectColor != null) {
          // read Color.parseColor(regionDetail.selectColor)
          regionDetailSelectColorColor = Color.parseColor(regionDetailSelectColor);
        }

        // A null selectRegion leaves the name null, which clears the text view.
        if (regionDetailSelectRegion != null) {
          // read regionDetail.selectRegion.name
          regionDetailSelectRegionName = regionDetailSelectRegion.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mRegionName, regionDetailSelectRegionName);
      // A new ColorDrawable is created on each pass and replaces the layout's previous background.
      this.layoutContent.setBackground(new ColorDrawable(regionDetailSelectColorColor));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
