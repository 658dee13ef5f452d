package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import com.zenrovel.sdk.cashbutton.core.entity.parcel.WindowStyleParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The member's profile; each row opens the screen that changes it. */
class ProfileActivity : TextScreenActivity() {

    companion object {
        internal fun start(activity: Activity, parcel: WindowStyleParcel) {
            activity.startActivity(Intent(activity, ProfileActivity::class.java).putExtra(WindowStyleParcel.NAME, parcel))
        }
    }

    override val screenTitle = "내 정보"

    override fun onResume() {
        super.onResume()
        content.removeAllViews()
        with(PrefRepository.Account) {
            addRow("닉네임: $nickname")
            addRow("휴대폰: $phoneNumber")
            addRow("태어난 해: $birthYear") { ProfileAgeActivity.start(this@ProfileActivity) }
            addRow("이메일: $email") { ProfileEmailActivity.start(this@ProfileActivity) }
            addRow("성별: ${gender.toNameValue()}") { ProfileGenderActivity.start(this@ProfileActivity) }
        }
    }
}
