/*
 * Intent customiser that leaves the intent unchanged.
 */
package app.ui.listener

import android.content.Intent

internal val HistoryDetailIntentNoOp: (Intent) -> Unit = {}
