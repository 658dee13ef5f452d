/*
 * Shows a one-button message and calls an optional DismissCallback whenever it closes, whether by
 * its button or otherwise.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The first-use tutorial of the cash button.
 */
internal class TutorialDialog(private val activity: Activity) {

    interface DismissCallback {
        fun onDismiss()
    }

    /**
     * Read when the dialog closes, not when it is shown, so a callback set after show still
     * receives the call; null means nobody is told.
     */
    private var dismissCallback: DismissCallback? = null

    fun setDismissCallBack(callback: DismissCallback) {
        dismissCallback = callback
    }

    fun show() {
        // On a finishing activity no dialog appears, so the callback never runs.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage("코인이 쌓이면 캐시버튼을 눌러 캐시로 바꾸세요. 박스를 열면 캐시를 더 받을 수 있어요.")
            .setPositiveButton("확인", null)
            .setOnDismissListener { dismissCallback?.onDismiss() }
            .show()
    }
}
