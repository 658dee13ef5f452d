// Stand-in for the rewards SDK: its key-value store.
package com.zenvitec.buzzad.benefit.core.io;

public interface DataStore {
    /** the stored value, or null when there is none */
    <T> T get(String key, Class<T> type);

    void set(String key, Object value);
}
