/*
 * Keeps the submit button enabled only while the changed text is non-null and non-empty; the Int
 * arguments are ignored.
 */
package app.history.edit.listener

import app.databinding.FragmentNewHistoryEditTitleBinding

internal class EnableOnEditTextChangedWatcher(private val binding: FragmentNewHistoryEditTitleBinding): (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        binding.submitButton.isEnabled = !(p1.isNullOrEmpty())
    }
}
