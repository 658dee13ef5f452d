/*
 * Saves the memo text to the view model and moves on to the gallery step.
 */
package app.history.edit.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditMemoFragment;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel;

public final class MemoNextClickListener implements View.OnClickListener {
    public final NewHistoryEditMemoFragment fragment;

    public MemoNextClickListener(NewHistoryEditMemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The view model is taken from the fragment's delegate on each click.
        NewHistoryEditViewModel viewModel = fragment.viewModelDelegate.getValue();
        TextInputLayout layout = fragment.getBinding().memoInputLayout;
        EditText editText = layout.getEditText();
        // A missing EditText or a null text both store an empty string, so setMemo never receives
        // null.
        String value;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                value = text.toString();
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        // The memo is stored before the navigation call below leaves this step.
        viewModel.setMemo(value);

        Navigation.createNavigateOnClickListener(R.id.action_from_memo_to_gallery).onClick(v);
    }
}
