/*
 * Carries the starting BottomTabMenuType through an Android Parcel by writing the enum's name as a
 * single string.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

/** Which tab MainActivity opens on. */
internal data class MainParcel(val startMenu: BottomTabMenuType) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(startMenu.name)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MainParcel> {
        const val NAME = "parcel:main"
        /**
         * A null string falls back to "NONE" before valueOf is called. valueOf throws
         * IllegalArgumentException for names the enum lacks.
         */
        override fun createFromParcel(source: Parcel) = MainParcel(BottomTabMenuType.valueOf(source.readString() ?: "NONE"))
        override fun newArray(size: Int) = arrayOfNulls<MainParcel>(size)
    }
}
