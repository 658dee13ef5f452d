// Stand-in for the rewards SDK: the potto (weekly lottery) state: the week it was last reset and
// the day of week it was last opened; its menu dot shows until it is opened that day.
package com.zenvitec.buzzad.benefit.pop.potto;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

public class PottoStateUseCase {
    private static final String KEY_WEEK = "buzzad-pop-potto-week";
    private static final String KEY_OPEN_DAY = "buzzad-pop-potto-open-day";
    private final DataStore store;

    public PottoStateUseCase(DataStore store) {
        this.store = store;
    }

    public void resetPottoOpenInformationIfNeeded(int weekOfYear) {
        Integer week = store.get(KEY_WEEK, Integer.class);
        if (week == null || week != weekOfYear) {
            store.set(KEY_WEEK, weekOfYear);
            store.set(KEY_OPEN_DAY, -1);
        }
    }

    public boolean shouldShowNotificationDot(int dayOfWeek) {
        Integer openDay = store.get(KEY_OPEN_DAY, Integer.class);
        return openDay == null || openDay != dayOfWeek;
    }
}
