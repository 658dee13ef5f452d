/*
 * A bottom sheet fragment inflates its layout in onCreateView and attaches its click handlers once
 * the activity exists. The action button checks AppDataStore.AttendanceBox.isAvailable(). If it
 * returns true, the button starts AttendanceBoxViewActivity and then closes the sheet. Otherwise
 * it shows a toast and leaves the sheet open.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.ui.attendancebox.AttendanceBoxViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering entry to the attendance box. The hosting activity is used to start the
 * screen and to show the toast.
 */
class AttendanceBoxPopupDialog : BottomSheetDialogFragment() {
    companion object {
        const val NAME = "AttendanceBoxPopupDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.avtcb_ly_component_attendance_box_popup_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe calls on view and findViewById mean a missing view or id silently leaves that
        // handler unset.
        view?.findViewById<ImageView?>(R.id.avt_cp_cabpdl_iv_close)?.setOnClickListener {
            dismiss()
        }

        view?.findViewById<Button?>(R.id.avt_cp_cabpdl_attendance_box_exe_button)?.setOnClickListener {
            if (AppDataStore.AttendanceBox.isAvailable()) {
                // The activity is started before dismiss(), while requireActivity() still has an
                // attached host.
                AttendanceBoxViewActivity.start(requireActivity(), false)
                dismiss()
            } else {
                // If the fragment has been detached, activity is null and no toast is shown.
                activity?.showToast(R.string.zenrovel_string_attendance_box_toast_is_not_available_info_message_in_popup)
            }
        }
    }
}
