/*
 * Provides value helpers: grouped numbers, dp-to-pixel, HTML spans, Base64, e-mail and birth-date
 * checks, and phone number dashes.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.Patterns
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.text.NumberFormat
import java.util.Locale

/** 12345 -> "12,345" */
internal val Number.toLocale: String get() = NumberFormat.getNumberInstance(Locale.KOREA).format(this)

/**
 * Multiplies by the system display density; for example, 16 at density 3.0 gives 48f.
 */
internal val Number.toPX: Float get() = this.toFloat() * Resources.getSystem().displayMetrics.density

internal val String.toHtml: Spanned
    @JvmName("toHtmlValue") get() = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

@JvmName("getToHtmlOf")
internal fun getToHtml(value: String): Spanned = value.toHtml

internal fun String.getToHtml(): Spanned = this.toHtml

/**
 * NO_WRAP keeps the output on one line with no trailing newline.
 */
internal val String.toBase64: String get() = Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

internal val String.verifyEmail: Boolean get() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * An 8-digit yyyyMMdd date that exists and is not in the future.
 */
internal val String.verifyBirthDay: Boolean
    get() = try {
        // The length and digit checks run before parsing; an impossible day such as a 30th of
        // February throws and is caught as false.
        this.length == 8 && this.all { it.isDigit() } &&
            !LocalDate.parse(this, DateTimeFormat.forPattern("yyyyMMdd")).isAfter(LocalDate.now())
    } catch (e: Exception) {
        false
    }

/** 01012345678 -> 010-1234-5678 */
internal fun String.makePhoneNumberFormat(): String {
    val digits = this.filter { it.isDigit() }
    // Only digits count, so dashed and plain input format alike; any other digit count returns the
    // input unchanged.
    return when (digits.length) {
        11 -> "${digits.substring(0, 3)}-${digits.substring(3, 7)}-${digits.substring(7)}"
        10 -> "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
        else -> this
    }
}
