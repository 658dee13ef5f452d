// Stand-in for the rewards SDK (no registry serves it): its BI event tracker. The analytics
// service is outside; tracked events are kept, in order, for whoever reads them.
package com.zenvitec.buzzad.benefit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BenefitBI {
    /** every tracked event: unit, type, name and its attributes */
    public static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String unitId, String eventType, String eventName, Map<String, Object> attributes) {
        Map<String, Object> event = new HashMap<>();
        event.put("unit_id", unitId);
        event.put("type", eventType);
        event.put("name", eventName);
        if (attributes != null) {
            event.putAll(attributes);
        }
        events.add(event);
    }
}
