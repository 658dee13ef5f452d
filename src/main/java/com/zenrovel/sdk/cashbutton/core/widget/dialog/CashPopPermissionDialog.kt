package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper

/**
 * Asks for the overlay permission the cash pop needs; back on the screen, onResume closes it once
 * the permission is granted.
 */
internal class CashPopPermissionDialog(private val activity: Activity) {

    private var dialog: AlertDialog? = null

    fun show() {
        if (activity.isFinishing) return
        dialog = AlertDialog.Builder(activity)
            .setMessage("캐시팝을 쓰려면 다른 앱 위에 표시 권한이 필요해요.")
            .setPositiveButton("권한 설정") { _, _ -> ZenviTecBenefitHelper.startOverlaySetting(activity) }
            .setNegativeButton("취소", null)
            .show()
    }

    fun onResume(granted: () -> Unit) {
        if (ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(activity)) {
            dialog?.dismiss()
            granted()
        }
    }
}
