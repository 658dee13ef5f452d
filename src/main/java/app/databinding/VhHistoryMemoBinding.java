/*
 * Abstract binding for a history memo row that keeps two TextInputEditText fields; the two
 * TextInputLayout arguments are not stored, and defaultState is fixed to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VhHistoryMemoBinding extends ViewDataBinding {
    public static final int defaultState;
    public final TextInputEditText idInput;
    public final TextInputEditText passwordInput;

    /**
     * The second edit text argument becomes idInput and the first becomes passwordInput.
     */
    public VhHistoryMemoBinding(Object obj, View view, int i2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        super(obj, view, i2);
        this.idInput = textInputEditText2;
        this.passwordInput = textInputEditText;
    }

    static {
        defaultState = 0;
    }
}
//~ VhHistoryMemoBinding.java
