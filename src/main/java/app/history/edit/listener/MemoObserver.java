/*
 * Copies the memo of each new HistoryEdit value into the memo field and puts the cursor at the end
 * of the text.
 */
package app.history.edit.listener;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditMemoFragment;
import com.selmerex.koreamapv2.renew.vo.HistoryEdit;

public final class MemoObserver implements Observer<HistoryEdit> {
    public final NewHistoryEditMemoFragment fragment;

    public MemoObserver(NewHistoryEditMemoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HistoryEdit historyEdit) {
        HistoryEdit historyEdit$ExitApp = historyEdit;
        TextInputLayout layout = this.fragment.getBinding().memoInputLayout;
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(historyEdit$ExitApp.getMemo());
            Editable text = editText.getText();
            // The cursor goes after the last character, and stays at 0 when the text is null.
            // Example: a memo of 5 characters gives selection 5.
            int i = 0;
            if (text != null) {
                i = text.length();
            }
            editText.setSelection(i);
        }
    }
}
