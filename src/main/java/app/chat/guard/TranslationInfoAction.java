/*
 * Looks up the translation info for the stored key and forwards it. It forwards null instead when
 * the map is null or the lookup yields nothing, so the action runs on every emission.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.etc.TranslationInfo;
import com.zoyi.com.annimon.stream.Optional;
import com.zoyi.rx.functions.Action1;

import java.util.Map;

public final class TranslationInfoAction implements Action1<Map<String, TranslationInfo>> {
    public final Action1<TranslationInfo> action;
    public final String key;

    public TranslationInfoAction(Action1<TranslationInfo> action, String key) {
        this.action = action;
        this.key = key;
    }

    @Override
    public void call(Map<String, TranslationInfo> map) {
        // Wrapping the map in Optional lets a null map skip the lookup instead of throwing.
        Optional<TranslationInfo> info = Optional.ofNullable(map)
                .map(new TranslationLookup(key));
        action.call(info.orElse(null));
    }
}
