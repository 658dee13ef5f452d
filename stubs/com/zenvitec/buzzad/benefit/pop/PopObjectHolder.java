// Stand-in for the rewards SDK: what the pop of each unit currently previews (its article).
package com.zenvitec.buzzad.benefit.pop;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PopObjectHolder {
    private final Map<String, PopObject> objects = new ConcurrentHashMap<>();

    public PopObject get(String unitId) {
        return unitId == null ? null : objects.get(unitId);
    }

    public void put(String unitId, PopObject popObject) {
        objects.put(unitId, popObject);
    }

    public static class PopObject {
        private final Object nativeArticle;

        public PopObject(Object nativeArticle) {
            this.nativeArticle = nativeArticle;
        }

        public Object getNativeArticle() {
            return nativeArticle;
        }
    }
}
