/*
 * Carries a WindowStyleType between screens by writing the enum's name and resolving it again with
 * valueOf.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType

internal data class WindowStyleParcel(val windowStyle: WindowStyleType) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(windowStyle.name)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WindowStyleParcel> {
        const val NAME = "parcel:window-style"
        /**
         * A null name falls back to NORMAL, and a name with no matching constant makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel) = WindowStyleParcel(WindowStyleType.valueOf(source.readString() ?: "NORMAL"))
        override fun newArray(size: Int) = arrayOfNulls<WindowStyleParcel>(size)
    }
}
