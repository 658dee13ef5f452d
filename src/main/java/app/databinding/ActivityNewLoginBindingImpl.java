/*
 * Concrete login binding. A static table maps twelve view ids to array slots, and mapBindings
 * fills a thirteen-slot array from the root view. The private constructor casts each slot and
 * passes it by position to ActivityNewLoginBinding. After construction the object only tracks a
 * pending-rebind flag; it binds no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import androidx.databinding.DataBindingComponent;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    /**
     * These slot numbers fix the indices the private constructor reads. Adding a view needs a new
     * slot, a size larger than 13 at mapBindings, and a matching cast.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.iv_logo, 1);
        sViewIds.put(R.id.input_email, 2);
        sViewIds.put(R.id.input_password, 3);
        sViewIds.put(R.id.edit_password, 4);
        sViewIds.put(R.id.btn_login_email, 5);
        sViewIds.put(R.id.btn_login_facebook, 6);
        sViewIds.put(R.id.divider, 7);
        sViewIds.put(R.id.tv_register, 8);
        sViewIds.put(R.id.tv_find_password, 9);
        sViewIds.put(R.id.tv_terms, 10);
        // The cl_loading view in slot 11 becomes the loadingLayout field, while the loading view
        // in slot 12 goes to the parameter named loading.
        sViewIds.put(R.id.cl_loading, 11);
        sViewIds.put(R.id.loading, 12);
    }

    public ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewIds));
    }

    private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Trace for the buttons: R.id.btn_login_email maps to slot 5 and is passed first, and
        // R.id.btn_login_facebook maps to slot 6 and is passed second. tvFindPassword (slot 9) is
        // passed before tvRegister (slot 8), so slot order and argument order differ here.
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ConstraintLayout) bindings[11], (View) bindings[7], (TextInputEditText) bindings[4], (TextInputLayout) bindings[2], (TextInputLayout) bindings[3], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[12], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10]);
        this.mDirtyFlags = -1L;
        // Slot 0 holds the root. It must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be recovered from its root through the R.id.dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used, so any nonzero value means a rebind is pending.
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
            // Clearing the flag is the whole binding pass, because no expressions are bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
