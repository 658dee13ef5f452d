/*
 * Binds the my-info screen to a NewMyInfoViewModel: the user email LiveData feeds titleText, and
 * three click listeners forward taps on button, cardFirst and cardSecond to the view model.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, re-registers the observer on the current email LiveData and applies
 * only the parts whose bits are set. Clicks come back through onItemClick, keyed by the source id
 * each listener was built with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel;

import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding implements ItemClickListener.ItemClickCallback {
  /**
   * Lists only slots 5 to 10; slots 1 to 4 hold the views that get bindings and are filled by
   * mapBindings without this map, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.tv_section_user, 6);
    sViewsWithIds.put(R.id.tv_user_id, 7);
    sViewsWithIds.put(R.id.tv_email, 8);
    sViewsWithIds.put(R.id.tv_logout, 9);
    sViewsWithIds.put(R.id.tv_withdrawal, 10);
  }

  /**
   * Root ConstraintLayout from slot 0, kept here because the base constructor does not take it.
   */
  public final ConstraintLayout mRoot;

  /**
   * Built once in the constructor, and attached in executeBindings only when bit 0x4 is set.
   */
  public final View.OnClickListener mClickWithdrawal;

  public final View.OnClickListener mClickCopyUserId;

  public final View.OnClickListener mClickLogout;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public ActivityMyInfoBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
  }

  private ActivityMyInfoBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the email LiveData, registered as local field 0.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[1]
        , (MaterialCardView) bindings[3]
        , (MaterialCardView) bindings[4]
        , (MaterialToolbar) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[10]
        );
    // Clears the plain tags on the views that get bindings; the binding itself is stored on the
    // root under R.id.dataBinding.
    this.button.setTag(null);
    this.cardFirst.setTag(null);
    this.cardSecond.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners; the number is the source id passed back to _internalCallbackOnClick
    mClickWithdrawal = new ItemClickListener(this, 3);
    mClickCopyUserId = new ItemClickListener(this, 1);
    mClickLogout = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set, but the email is tested with 0x7, so a full invalidation rebinds
        // both the listeners and the text.
        mDirtyFlags = 4;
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
  public void setViewModel(@Nullable NewMyInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the email from the new model; the listeners are not
      // reattached, but they read this.viewModel at click time and so reach the new model anyway.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the email LiveData; returning true makes ViewDataBinding request a rebind,
    // and any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserEmail((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserEmail(LiveData<String> ViewModelUserEmail,
      int fieldId) {
    // field id 0 means the whole value changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelUserEmailGetValue = null;
    NewMyInfoViewModel viewModel = this.viewModel;
    LiveData<String> viewModelUserEmail = null;

    // Example: a new email value sets 0x1; 0x1 & 0x7 is non-zero so the email is re-read and set,
    // while 0x1 & 0x4 is zero so the listeners are left alone.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.userEmail
          viewModelUserEmail = viewModel.getUserEmail();
        }
        // Keeps local field 0 on the current model's LiveData; with no model it passes null, and
        // the text below is set to null.
        updateLiveDataRegistration(0, viewModelUserEmail);

        if (viewModelUserEmail != null) {
          // read viewModel.userEmail.getValue()
          viewModelUserEmailGetValue = viewModelUserEmail.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Source ids: 1 copies the user id from button, 2 logs out from cardFirst, 3 withdraws from
      // cardSecond.
      this.button.setOnClickListener(mClickCopyUserId);
      this.cardFirst.setOnClickListener(mClickLogout);
      this.cardSecond.setOnClickListener(mClickWithdrawal);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelUserEmailGetValue);
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Dispatches on the id each ItemClickListener was built with; a tap while no view model is set
    // does nothing.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // viewModel
        NewMyInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickWithdrawal();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        NewMyInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.copyUserId();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        NewMyInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickLogout();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted here, so the view model can be set only through setViewModel.
    return false;
  }
}
