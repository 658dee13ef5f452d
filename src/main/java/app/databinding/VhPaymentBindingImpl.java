/*
 * Concrete binding for the payment row. It maps five views from the layout, passes four text views
 * to VhPaymentBinding and keeps the ConstraintLayout root. The constructor ends with
 * invalidateAll, which sets the rebind bit and schedules a pass. executeBindings then clears the
 * flags and writes null to every text. With no variables, setVariable rejects every id, and field
 * changes never request work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding whose four text views are always cleared to null. No model value is read.
 */
public class VhPaymentBindingImpl extends VhPaymentBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public VhPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 view slots, none found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private VhPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: textFirst is slot 2, textSecond 4, textThird 3 and
        // textFourth 1, so moving a cast changes which view each field names.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        // The tag lets the library look up this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Any pending bit writes null into all four texts.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textFirst, null);
            TextViewBindingAdapter.setText(this.textSecond, null);
            TextViewBindingAdapter.setText(this.textThird, null);
            TextViewBindingAdapter.setText(this.textFourth, null);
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
            // No setter in this class sets bit 1, so this full-rebind bit is what normally
            // triggers executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted.
        return false;
    }
}
