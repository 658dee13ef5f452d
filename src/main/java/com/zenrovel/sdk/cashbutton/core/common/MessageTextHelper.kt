/*
 * Builds the subject and body of an email that carries the user's recovery code, read from
 * PrefRepository.Account.providerUserID. Both methods return simpler text instead of throwing when
 * a lookup or formatting step fails.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

object MessageTextHelper {
    /***
     * Recovery Code Email Body
     */
    fun makeRecoveryCodeEmailBody(context: Context): String = try {
        // The resource string is a format template that takes the provider user ID as its
        // argument. If formatting fails, a fixed one-line fallback containing the ID is returned.
        String.format(
            context.getString(R.string.zenrovel_string_message_recovery_code_email_body_text),
            PrefRepository.Account.providerUserID
        )
    } catch (e: Exception) {
        "회원코드 : ${PrefRepository.Account.providerUserID}"
    }

    /***
     * Recovery Code Email Subject
     */
    fun makeRecoveryCodeEmailSubject(context: Context): String {
        var appName: CharSequence = ""
        try {
            appName = context.applicationInfo.loadLabel(context.packageManager)
        } catch (e: Exception) {

        }
        // The app label is put in brackets before the subject. For example, the label "MyApp"
        // gives "[MyApp] " followed by the subject text. A failed or empty label yields the bare
        // subject.
        return if (appName.isNotEmpty()) {
            "[$appName] ${context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text)}"
        } else {
            context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text)
        }
    }
}
