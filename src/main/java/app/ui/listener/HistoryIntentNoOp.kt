/*
 * Intent customiser that adds nothing to the intent.
 */
package app.ui.listener

import android.content.Intent

internal val HistoryIntentNoOp: (Intent) -> Unit = {}
