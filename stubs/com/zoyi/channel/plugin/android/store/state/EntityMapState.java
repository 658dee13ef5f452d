// Stand-in for the chat plugin's entity store keyed by id.
package com.zoyi.channel.plugin.android.store.state;

import com.zoyi.channel.plugin.android.model.entity.Entity;

import java.util.HashMap;
import java.util.Map;

public class EntityMapState<E extends Entity> {
    protected final Map<String, E> entities = new HashMap<>();

    public E get(String id) {
        return entities.get(id);
    }
}
