// Stand-in for the rewards SDK: how a push hour reads in the dialogs.
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;

import java.util.Locale;

public class PushHourParser {
    public PushHourParser(Context context) {
    }

    /** 9 -> "09:00", 21 -> "21:00" */
    public String convertHourToString(int hour) {
        return String.format(Locale.ROOT, "%02d:00", hour);
    }
}
