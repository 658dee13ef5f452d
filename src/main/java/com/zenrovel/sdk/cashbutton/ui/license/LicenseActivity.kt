/*
 * Lists the libraries and their licenses as fixed text rows, with no network request.
 */
package com.zenrovel.sdk.cashbutton.ui.license

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The open-source libraries the SDK uses. */
class LicenseActivity : TextScreenActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LicenseActivity::class.java))
        }
    }

    override val screenTitle = "오픈소스 라이선스"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds one row per entry, in list order, so adding a library means adding a line here.
        listOf(
            "AndroidX - Apache License 2.0",
            "Material Components for Android - Apache License 2.0",
            "Glide - BSD, part MIT and Apache 2.0",
            "Joda-Time - Apache License 2.0",
            "Kotlin - Apache License 2.0"
        ).forEach { addRow(it) }
    }
}
