// Stand-in for the rewards SDK: BI events of the push opt-in, sent through BenefitBI.
package com.zenvitec.buzzad.benefit.presentation.notification.bi;

import com.zenvitec.buzzad.benefit.BenefitBI;

import java.util.Locale;

public class PushEventTracker {
    public enum EventType { APP }

    public enum EventName { SETTING_STARTED, ENABLED }

    public void trackEvent(EventType type, EventName name) {
        BenefitBI.trackEvent("push", type.name().toLowerCase(Locale.ROOT), name.name().toLowerCase(Locale.ROOT), null);
    }
}
