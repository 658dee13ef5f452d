/*
 * Carries a store id, a name and an integer position through an Android Parcel. Fields are read
 * back in the order they are written: two strings, then an int.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

internal data class InventoryDetailParcel(val storeID: String, val name: String, val pos: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeID)
        dest.writeString(name)
        dest.writeInt(pos)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InventoryDetailParcel> {
        /**
         * A constant kept beside CREATOR. It is never written into the parcel itself.
         */
        const val NAME = "parcel:inventory-detail"
        /**
         * Null strings read back as empty strings; the int is read last, to match writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = InventoryDetailParcel(source.readString() ?: "", source.readString() ?: "", source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<InventoryDetailParcel>(size)
    }
}
