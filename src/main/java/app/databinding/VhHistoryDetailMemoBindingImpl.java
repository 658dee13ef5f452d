/*
 * Shows a HistoryDetailMemo in three text views, using a dirty-bit mask to decide when to rewrite
 * them. setModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the mask under the lock, then writes createDate to
 * textFirst, memo to textSecond and title to textThird when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

import app.history.model.HistoryDetailMemo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row binding that shows a HistoryDetailMemo's createDate, memo and title.
 */
public class VhHistoryDetailMemoBindingImpl extends VhHistoryDetailMemoBinding {

    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2, so
     * hasPendingBindings is true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public VhHistoryDetailMemoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 view slots, none found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private VhHistoryDetailMemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textFirst is slot 1, textSecond slot 3 and textThird slot 2.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String createDate = null;
        String title;
        String memo;
        // Copying and clearing under the lock keeps bits set by a concurrent setModel for the next
        // pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so all three getters in this pass use the same object.
        HistoryDetailMemo model = this.model;
        // With a null model, all three values stay null. createDate is already null from its
        // declaration.
        if ((dirtyFlags & 3) != 0 && model != null) {
            title = model.getTitle();

            createDate = model.getCreateDate();
            memo = model.getMemo();
        } else {

            title = null;
            memo = null;

        }
        // Bit 1 (model) or bit 2 (full rebind) rewrites all three texts, with null values when
        // there is no model.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textFirst, createDate);
            TextViewBindingAdapter.setText(this.textSecond, memo);
            TextViewBindingAdapter.setText(this.textThird, title);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which is harmless: 0x2 & 3 = 2, so the texts are
            // still rewritten.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, the local field count passed
        // to the base being 0.
        return false;
    }

    @Override
    public void setModel(HistoryDetailMemo historyDetailMemo) {
        this.model = historyDetailMemo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so the model can only be set through setModel.
        return false;
    }
}
