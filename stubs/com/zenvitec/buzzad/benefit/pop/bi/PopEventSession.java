// Stand-in for the rewards SDK: one pop session (an id), sent with the pop's events.
package com.zenvitec.buzzad.benefit.pop.bi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class PopEventSession implements Parcelable {
    public final String sessionId;

    public PopEventSession() {
        this(UUID.randomUUID().toString());
    }

    private PopEventSession(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
    }

    public static final Creator<PopEventSession> CREATOR = new Creator<PopEventSession>() {
        @Override
        public PopEventSession createFromParcel(Parcel in) {
            return new PopEventSession(in.readString());
        }

        @Override
        public PopEventSession[] newArray(int size) {
            return new PopEventSession[size];
        }
    };
}
