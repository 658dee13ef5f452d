/*
 * Carries one offerwall row between screens as a Parcelable. writeToParcel writes the four fields
 * in declaration order, and CREATOR reads them back in that same order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/** The offerwall ad a list row opens, and the row's position. */
data class OfferWallParcel(val advertiseID: String, val title: String, val reward: Int, val currentPos: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(advertiseID)
        dest.writeString(title)
        dest.writeInt(reward)
        dest.writeInt(currentPos)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferWallParcel> {
        /**
         * Reads must follow the write order exactly, and a null string read back becomes "".
         */
        override fun createFromParcel(source: Parcel) = OfferWallParcel(source.readString() ?: "", source.readString() ?: "", source.readInt(), source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<OfferWallParcel>(size)
    }
}
