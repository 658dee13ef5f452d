// Stand-in for the rewards SDK: builder of pop event attributes, delegated to by PopEventTracker.
package com.zenvitec.buzzad.benefit.pop.bi;

import java.util.HashMap;
import java.util.Map;

public interface AttributeMapBuilder {
    default Map<String, Object> buildSessionAttributeMap(PopEventSession session) {
        Map<String, Object> attributes = new HashMap<>();
        if (session != null) attributes.put("session_id", session.sessionId);
        return attributes;
    }
}
