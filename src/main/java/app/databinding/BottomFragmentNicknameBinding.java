/*
 * Declares the base binding for the nickname bottom sheet; its constructor passes only the
 * component, the root and the local field count to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomFragmentNicknameBinding extends ViewDataBinding {
    public BottomFragmentNicknameBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton materialButton, TextInputLayout textInputLayout) {
        super(bindingComponent, view, localFieldCount);
    }
}
