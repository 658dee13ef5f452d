/*
 * Carries which terms page to open as a one-string Parcelable.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/** The terms page to show: "service" or "privacy". */
internal data class TermsParcel(val type: String) : Parcelable {
    /**
     * The single string is the whole payload, so reading needs no order beyond it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TermsParcel> {
        const val NAME = "parcel:terms"
        /**
         * A null string read back becomes "", which is not one of the page types.
         */
        override fun createFromParcel(source: Parcel) = TermsParcel(source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<TermsParcel>(size)
    }
}
