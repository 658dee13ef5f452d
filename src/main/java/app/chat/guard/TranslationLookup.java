/*
 * Acts as a mapping function that picks one TranslationInfo out of a translation map, using the
 * fixed key given at construction.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.etc.TranslationInfo;
import com.zoyi.com.annimon.stream.function.Function;

import java.util.Map;

public final class TranslationLookup implements Function<Map<String, TranslationInfo>, TranslationInfo> {

	public final String key;

	public TranslationLookup(String key) {
		this.key = key;
	}

	@Override
	public TranslationInfo apply(Map<String, TranslationInfo> translationMap) {
		// Yields null when the key has no entry in the map.
		return translationMap.get(key);
	}
}
