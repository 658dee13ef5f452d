/*
 * Fills a history list row from a History item. setItem stores the item, sets bit 1 of mDirtyFlags
 * and requests a rebind, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * writes the item's memo and title into the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

import app.history.model.History;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VhHistoryListBindingImpl extends VhHistoryListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the vertical image view is found by id, in slot 3; the title in slot 2 and the subtitle
    // in slot 1 are found by binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.imgv_vert, 3);
  }

  public final RelativeLayout mRoot;

  // Bitmask of bindings waiting to be executed
  public long mDirtyFlags = -1L;

  public VhHistoryListBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
  }

  private VhHistoryListBindingImpl(final DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 2 over any pending bits; 2 still passes the 0x3 mask, so both texts are
        // rewritten.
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
  public void setItem(@Nullable History item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Copies and clears the flags under the lock, so a setItem arriving during binding marks the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemMemo = null;
    History item = this.mItem;
    java.lang.String itemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves both strings null, so both text views are set to null.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.memo
          itemMemo = item.getMemo();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title view receives the memo and the subtitle view receives the title.
      TextViewBindingAdapter.setText(this.title, itemMemo);
      TextViewBindingAdapter.setText(this.subtitle, itemTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
