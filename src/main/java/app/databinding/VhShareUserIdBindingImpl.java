/*
 * Concrete binding for a shared user id item with a root layout and one text view. Both views are
 * taken from the mapped slots here rather than from the parent constructor. setData stores the
 * item into mItem and ORs in bit 1, and invalidateAll sets bit 2. executeBindings snapshots and
 * clears the mask before touching the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

import app.history.model.ShareUserId;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VhShareUserIdBindingImpl extends VhShareUserIdBinding {

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mRoot;

  public final AppCompatTextView mText;

  public VhShareUserIdBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    // Two slots, 0 for the root and 1 for the text view; no id table is passed.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
  }

  private VhShareUserIdBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mText = (AppCompatTextView) bindings[1];
    this.mText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bit 1; either value still falls inside mask 3.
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
  public void setData(@Nullable ShareUserId item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 2 is notified before the rebind is scheduled.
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
      // Reset under the lock so a setData during this pass leaves bit 1 for the next one.
      mDirtyFlags = 0;
    }
    ShareUserId item = this.mItem;

    // Mask 3 covers both bits, so a pass after setData or after invalidateAll writes the text
    // view; the value passed is null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mText, null);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
