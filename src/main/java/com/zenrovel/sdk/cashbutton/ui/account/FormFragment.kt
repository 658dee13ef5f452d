/*
 * Base class for the single-field account steps. Subclasses supply the title, hint, input type,
 * button label, a validity rule and a confirm action, and onCreateView builds a vertical layout of
 * title, input and button. Each text change runs isValid on the trimmed text to enable or disable
 * the button, and a click passes the same trimmed value to onConfirm. The lazily created
 * LoadingDialog is dismissed in onStop.
 */
package com.zenrovel.sdk.cashbutton.ui.account

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog

/**
 * One step of the account screens: a title, one input and a button that is enabled while the
 * input is valid.
 */
abstract class FormFragment : Fragment() {

    protected abstract val title: String
    protected abstract val hint: String
    protected open val inputType: Int = InputType.TYPE_CLASS_TEXT
    protected open val buttonLabel: String = "다음"
    protected abstract fun isValid(value: String): Boolean
    protected abstract fun onConfirm(value: String)

    /**
     * Assigned in onCreateView, so subclasses can read them only after the view has been created.
     */
    protected lateinit var input: EditText
    protected lateinit var button: Button
    /**
     * Built on first use with requireActivity, so the fragment must be attached. If nothing used
     * it earlier, onStop creates it just to dismiss it.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        input = EditText(context).also {
            it.hint = hint
            it.inputType = inputType
        }
        button = Button(context).also {
            it.text = buttonLabel
            // Starts disabled because doAfterTextChanged fires only on edits, so an untouched
            // field cannot be confirmed.
            it.isEnabled = false
            it.setOnClickListener { onConfirm(input.text.toString().trim()) }
        }
        input.doAfterTextChanged { button.isEnabled = isValid(it.toString().trim()) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = title
                textSize = 20f
            })
            addView(input)
            addView(button)
        }
    }

    override fun onStop() {
        super.onStop()
        loadingDialog.dismiss()
    }
}
