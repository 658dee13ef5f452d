/*
 * Exposes the memo text field, its input layout and the next button of a memo-entry step. Subclass
 * constructors must pass the mapped views in the parameter order, which puts the button first even
 * though the fields list it last.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewHistoryEditMemoBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.textfield.TextInputEditText memoEditText;
    public final com.google.android.material.textfield.TextInputLayout memoInputLayout;
    public final com.google.android.material.button.MaterialButton nextButton;

    public FragmentNewHistoryEditMemoBinding(
        Object component,
        android.view.View root_, int variableCount_
        , com.google.android.material.button.MaterialButton nextButton_, com.google.android.material.textfield.TextInputEditText memoEditText_, com.google.android.material.textfield.TextInputLayout memoInputLayout_, com.google.android.material.textview.MaterialTextView sectionTitle_
    ) {
        super(component, root_, variableCount_);
            this.memoEditText = memoEditText_;
            this.memoInputLayout = memoInputLayout_;
            this.nextButton = nextButton_;
    }
}
