/*
 * Binds a color-selection layout to two view models. It reads the sido code from the select view
 * model's LiveData, asks the fill-color view model for the matching color and applies it to the
 * image view. Setters and LiveData changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the LiveData observer in
 * field slot 0 and pushes the result through AppUtils.setImageColor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel;
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel;
import app.util.AppUtils;

public class FragmentNewRegionFillColorSelectBindingImpl extends FragmentNewRegionFillColorSelectBinding {
  /**
   * Slot 0 is the root and slot 1, the image view, is found by its layout tag, so only slots 2 and
   * 3 need id entries.
   */
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.tv_section_title, 2);
    VIEW_IDS.put(R.id.chip_group, 3);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 is the sido code LiveData, 0x2 is fillColorViewModel, 0x4 is selectViewModel and 0x8
   * is invalidateAll.
   */
  public long dirtyFlags = -1L;

  public FragmentNewRegionFillColorSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private FragmentNewRegionFillColorSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, used for the sido code LiveData.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (ChipGroup) bindings[3], (MaterialTextView) bindings[2]);
    this.colorImageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 sets only the invalidate bit; executeBindings treats it like any other change.
        dirtyFlags = 8;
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
    switch (localFieldId) {
      case 0 :
        return onChangeSelectViewModelSidoCode((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSelectViewModelSidoCode(LiveData<String> selectViewModelSidoCode,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Returning true lets the library schedule a rebind for this change; other field ids are
          // ignored.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFillColorViewModel(
      NewRegionFillColorViewModel fillColorViewModel) {
    this.fillColorViewModel = fillColorViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setSelectViewModel(
      NewRegionFillColorSelectViewModel selectViewModel) {
    this.selectViewModel = selectViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a change arriving during binding sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel fillColorViewModel = this.fillColorViewModel;
    java.lang.String selectViewModelSidoCodeValue = null;
    java.lang.String colorState = null;
    com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel selectViewModel = this.selectViewModel;
    androidx.lifecycle.LiveData<java.lang.String> selectViewModelSidoCode = null;

    // Mask 0xf covers all four bits, so any change, for example only 0x2 from
    // setFillColorViewModel, recomputes the color.
    if ((dirtyFlags & 0xfL) != 0) {


        if (selectViewModel != null) {
          // read selectViewModel.sidoCode
          selectViewModelSidoCode = selectViewModel.getSidoCode();
        }
        // With a null LiveData this drops any earlier observer, so a replaced select view model
        // stops driving rebinds.
        updateLiveDataRegistration(0, selectViewModelSidoCode);


        if (selectViewModelSidoCode != null) {
          // read selectViewModel.sidoCode.getValue()
          selectViewModelSidoCodeValue = selectViewModelSidoCode.getValue();
        }


        // If fillColorViewModel is null, colorState stays null; if selectViewModel or its LiveData
        // value is null, getSelectColor receives null.
        if (fillColorViewModel != null) {
          // read fillColorViewModel.getSelectColor(selectViewModel.sidoCode.getValue())
          colorState = fillColorViewModel.getSelectColor(selectViewModelSidoCodeValue);
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      AppUtils.setImageColor(this.colorImageView, colorState);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variables are set only through the typed setters; any id passed here is rejected.
    return false;
  }
}
