/*
 * Carries one notice id string through an Android Parcel.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/** The notice to open, by its id. */
internal data class NoticeParcel(val index: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(index)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoticeParcel> {
        const val NAME = "parcel:notice"
        /**
         * A null read becomes an empty string, so index is never null after unparceling.
         */
        override fun createFromParcel(source: Parcel) = NoticeParcel(source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<NoticeParcel>(size)
    }
}
