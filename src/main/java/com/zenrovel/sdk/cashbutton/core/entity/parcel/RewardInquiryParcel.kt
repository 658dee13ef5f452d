/*
 * Carries the ad a reward inquiry is about between screens as a Parcelable, written and read back
 * field by field in the same order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/** The ad a reward inquiry is about; contactID is set when an inquiry already exists. */
internal data class RewardInquiryParcel(val advertiseID: String, val contactID: String?, val title: String, val state: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(advertiseID)
        dest.writeString(contactID)
        dest.writeString(title)
        dest.writeInt(state)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RewardInquiryParcel> {
        const val NAME = "parcel:reward-inquiry"
        override fun createFromParcel(source: Parcel) =
            RewardInquiryParcel(source.readString() ?: "", source.readString(), source.readString() ?: "", source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<RewardInquiryParcel>(size)
    }
}
