/*
 * Chooses which entity to hand on. It prefers a bot looked up by id in the given store and
 * otherwise uses the channel. The result goes to a single callback, at most once per call.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.entity.Entity;
import com.zoyi.channel.plugin.android.model.rest.Bot;
import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.store.state.EntityMapState;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action2;

public final class BotOrChannelDispatcher implements Action2<String, Channel> {

	public final EntityMapState botStore;
	public final Action1<Entity> callback;

	public BotOrChannelDispatcher(EntityMapState botStore, Action1<Entity> callback) {
		this.botStore = botStore;
		this.callback = callback;
	}

	@Override
	public void call(String botId, Channel channel) {
		if (botId != null) {
			// An id with no entry in the store gives null here, so control falls through to the
			// channel branch.
			final Bot bot = (Bot) botStore.get(botId);
			if (bot != null) {
				callback.call(bot);
				return;
			}
		}

		// If there is no usable bot and the channel is null, the callback is not called at all.
		if (channel != null) {
			callback.call(channel);
		}
	}
}
