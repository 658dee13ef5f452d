/*
 * Intent customiser that leaves the intent as it is.
 */
package app.ui.listener

import android.content.Intent

internal val HistoryListIntentNoOp: (Intent) -> Unit = {}
