/*
 * Installs a listener on a TextChangeWatcher that toggles the title binding's submit button
 * whenever the watched text changes.
 */
package app.history.edit.listener

import app.databinding.FragmentNewHistoryEditTitleBinding
import app.ui.dialog.TextChangeWatcher

internal class AddEditTextWatcherAction(private val binding: FragmentNewHistoryEditTitleBinding):(TextChangeWatcher) -> Unit {
    override fun invoke(textChangeWatcher: TextChangeWatcher) {
        textChangeWatcher.listener = EnableOnEditTextChangedWatcher(binding)
    }
}
