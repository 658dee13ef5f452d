// Stand-in for the chat plugin's entity store whose entries expire.
package com.zoyi.channel.plugin.android.store.state;

import com.zoyi.channel.plugin.android.model.entity.Entity;

public class ExpirableEntityMapState<E extends Entity> extends EntityMapState<E> {

    public void remove(Entity entity) {
        entities.remove(entity.getId());
    }
}
