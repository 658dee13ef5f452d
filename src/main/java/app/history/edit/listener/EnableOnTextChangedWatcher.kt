/*
 * Keeps the next button enabled only while the changed text is non-null and non-empty; the Int
 * arguments are ignored.
 */
package app.history.edit.listener

import app.databinding.FragmentNewHistoryEditMemoBinding

internal class EnableOnTextChangedWatcher(private val binding: FragmentNewHistoryEditMemoBinding): (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
        binding.nextButton.isEnabled = !(p1.isNullOrEmpty())
    }
}
