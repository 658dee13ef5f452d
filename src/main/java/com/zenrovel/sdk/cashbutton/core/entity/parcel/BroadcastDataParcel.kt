/*
 * Carries a landing type and its detail string through an Android Parcel. The enum travels as its
 * name, so writeToParcel and createFromParcel must read and write the two strings in the same
 * order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType

/** A landing handed to the cash button layout under "parcel:broadcast". */
internal data class BroadcastDataParcel(val landingType: AppLandingType, val landingDetail: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(landingType.name)
        dest.writeString(landingDetail)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BroadcastDataParcel> {
        /**
         * A null string is replaced by "NONE" before valueOf is called. valueOf throws
         * IllegalArgumentException for any name AppLandingType does not declare.
         */
        override fun createFromParcel(source: Parcel) = BroadcastDataParcel(AppLandingType.valueOf(source.readString() ?: "NONE"), source.readString() ?: "")
        override fun newArray(size: Int) = arrayOfNulls<BroadcastDataParcel>(size)
    }
}
