// Stand-in for the rewards SDK: where the user entered the feed from.
package com.zenvitec.buzzad.benefit.presentation.navigation;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryPoint implements Parcelable {
    public enum Type { POP, NATIVE_TO_FEED_OVERLAY, FEED }

    public static final EntryPoint POP = new EntryPoint(Type.POP, null);

    public final Type type;
    public final String unitId;

    public EntryPoint(Type type, String unitId) {
        this.type = type;
        this.unitId = unitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(unitId);
    }

    public static final Creator<EntryPoint> CREATOR = new Creator<EntryPoint>() {
        @Override
        public EntryPoint createFromParcel(Parcel in) {
            return new EntryPoint(Type.valueOf(in.readString()), in.readString());
        }

        @Override
        public EntryPoint[] newArray(int size) {
            return new EntryPoint[size];
        }
    };
}
