/*
 * Carries a row position, a journey state and a recreate flag through an Android Parcel. The three
 * values are written as an int, the enum's name and a 0/1 int, and createFromParcel reads them
 * back in that same order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType

/**
 * What the offerwall screen did to its row: built as (pos, state, isRecreated), read by the list
 * as (currentPosition, journeyType, forceRefresh).
 */
internal data class OfferWallActionParcel(val pos: Int, val state: OfferWallJourneyType, val isRecreated: Boolean = false) : Parcelable {
    /**
     * These three getters only alias pos, state and isRecreated. They are not stored separately
     * and are not written to the parcel.
     */
    val currentPosition: Int get() = pos
    val journeyType: OfferWallJourneyType get() = state
    val forceRefresh: Boolean get() = isRecreated

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pos)
        dest.writeString(state.name)
        // The boolean travels as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(if (isRecreated) 1 else 0)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferWallActionParcel> {
        override fun createFromParcel(source: Parcel) =
            OfferWallActionParcel(source.readInt(), OfferWallJourneyType.valueOf(source.readString() ?: "NONE"), source.readInt() == 1)
        override fun newArray(size: Int) = arrayOfNulls<OfferWallActionParcel>(size)
    }
}
