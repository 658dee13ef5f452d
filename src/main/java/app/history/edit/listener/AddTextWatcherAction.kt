/*
 * Installs a listener on a TextChangeWatcher that toggles the memo binding's next button whenever
 * the watched text changes.
 */
package app.history.edit.listener

import app.databinding.FragmentNewHistoryEditMemoBinding
import app.ui.dialog.TextChangeWatcher

internal class AddTextWatcherAction(private val binding: FragmentNewHistoryEditMemoBinding):(TextChangeWatcher) -> Unit {
    override fun invoke(textChangeWatcher: TextChangeWatcher) {
        textChangeWatcher.listener = EnableOnTextChangedWatcher(binding)
    }
}
