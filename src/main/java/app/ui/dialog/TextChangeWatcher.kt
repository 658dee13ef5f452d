/*
 * Adapts TextWatcher to one optional lambda: only onTextChanged forwards its arguments, and
 * nothing happens while listener is null.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher : TextWatcher {
    var listener: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        listener?.invoke(p0, p1, p2, p3)
    }
}
