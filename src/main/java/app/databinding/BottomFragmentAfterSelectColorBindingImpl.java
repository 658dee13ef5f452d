/*
 * Binds a bottom sheet layout to a view model: the title text shows the name of the region held in
 * the view model's LiveData, and a click on the subtitle text forwards that region to the view
 * model. Setting the view model marks a bit and requests a rebind. executeBindings then reads the
 * LiveData, registers it as local field 0 so later value changes come back through onFieldChange,
 * and writes the name. The click listener is created once in the constructor and attached only on
 * a pass where invalidateAll has set bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.custom.MultiMotionLayout;
import com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;
import app.ui.click.ItemClickListener;

public class BottomFragmentAfterSelectColorBindingImpl extends BottomFragmentAfterSelectColorBinding implements ItemClickListener.ItemClickCallback {
  public static final SparseIntArray VIEW_IDS =
      new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.tv_message_1, 3);
    VIEW_IDS.put(R.id.tv_message_2, 4);
    VIEW_IDS.put(R.id.iv_arrow, 5);
    VIEW_IDS.put(R.id.v_underline, 6);
  }

  public final View.OnClickListener clickListener;

  /**
   * Bit 0x1 means the region LiveData changed, 0x2 the view model was replaced, 0x4 a full
   * invalidation; the initial -1 is overwritten by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public BottomFragmentAfterSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  // Views mapped once from the layout, indexed as in VIEW_IDS
  private BottomFragmentAfterSelectColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[5], (MultiMotionLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[6]);
    this.motionLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The listener calls back onItemClick with id 1; there is only one clickable view, so
    // onItemClick does not look at the id.
    this.clickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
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
        // Local field 0 is the region LiveData registered in executeBindings; no other id is
        // observed.
        return onChangeRegionStateLiveRegion((LiveData<LocalRegion>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRegionStateLiveRegion(LiveData<LocalRegion> regionStateLiveRegion,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // fieldId 0 means the value itself changed; setting bit 0x1 alone is enough because the
          // text update checks mask 0x7.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(AfterSelectColorViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding with the property id, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under one lock means a change that arrives during the pass
      // marks a new pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LocalRegion regionStateRegionValue = null;
    String regionStateRegionName = null;
    LiveData<LocalRegion> regionStateLiveRegion = null;
    com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel viewModel = this.mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.region
          regionStateLiveRegion = viewModel.getRegion();
        }
        // Registering even a null LiveData drops any earlier observation, so replacing the view
        // model stops updates from the old region.
        updateLiveDataRegistration(0, regionStateLiveRegion);


        if (regionStateLiveRegion != null) {
          // read viewModel.region.getValue()
          regionStateRegionValue = regionStateLiveRegion.getValue();
        }


        // A null view model, LiveData or value leaves the name null; e.g. before any region is set
        // the title is given null text.
        if (regionStateRegionValue != null) {
          // read viewModel.region.getValue().getName()
          regionStateRegionName = regionStateRegionValue.getName();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, regionStateRegionName);
    }
    // Only a full invalidation (0x4) attaches the listener; a later region change (0x1) or view
    // model swap (0x2) skips it since the listener object never changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.subtitleText.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View v) {
    // viewModel.region.getValue()
    LocalRegion viewModelRegionValue = null;
    // viewModel.region != null
    boolean viewModelRegionValueJavaLangObjectNull = false;
    // viewModel.region
    LiveData<LocalRegion> viewModelRegion = null;
    // viewModel
    com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModelRegion = viewModel.getRegion();

      viewModelRegionValueJavaLangObjectNull = (viewModelRegion) != (null);
      // This flag holds whether the LiveData itself is non-null; its value is not checked and may
      // reach onClickWriteHistory as null.
      if (viewModelRegionValueJavaLangObjectNull) {


        viewModelRegionValue = viewModelRegion.getValue();


        viewModel.onClickWriteHistory(viewModelRegionValue);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
