/*
 * Each time it is called, removes the entity captured at construction from the expirable store
 * captured alongside it. The Long argument does not affect what is removed.
 */
package app.store.callback.state;

import com.zoyi.channel.plugin.android.model.entity.Entity;
import com.zoyi.channel.plugin.android.store.state.ExpirableEntityMapState;
import com.zoyi.rx.functions.Action1;

public final class ExpiryRemover implements Action1<Long> {

	public final ExpirableEntityMapState store;
	public final Entity entity;

	public ExpiryRemover(ExpirableEntityMapState store, Entity entity) {
		this.store = store;
		this.entity = entity;
	}

	@Override
	public void call(Long expiry) {
		store.remove(entity);
	}
}
