/*
 * Feeds the chat plugin's action classes fixed inputs and records what each one passes on, with
 * one test per action. Recorder keeps every value it receives in order, so a single list
 * comparison checks both the values and the number of calls. The open-chat count is collected the
 * same way, through a lambda that adds to a list.
 */
package app.chat.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.etc.TranslationInfo;
import com.zoyi.channel.plugin.android.model.etc.Typing;
import com.zoyi.channel.plugin.android.model.rest.I18n;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.rest.SupportBotEntry;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.rx.functions.Action1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatGuardRulesTest {

    /**
     * Any value, null included, is appended.
     */
    private static final class Recorder<T> implements Action1<T> {
        final List<T> calls = new ArrayList<>();

        @Override
        public void call(T value) {
            calls.add(value);
        }
    }

    @Test
    public void welcomeTextPrefersTheSupportBotThenThePluginInTheLocaleThenEmpty() {
        Plugin plugin = new Plugin("key", new I18n(Collections.singletonMap("en", "Welcome!")));
        Recorder<String> out = new Recorder<>();
        WelcomeTextAction action = new WelcomeTextAction(out);

        // The bot's text wins; a bot with null text falls back to the plugin's English text, and a
        // null plugin with a null bot gives an empty string.
        action.call(plugin, new SupportBotEntry("Bot says hi"), CHLocale.ENGLISH);
        action.call(plugin, new SupportBotEntry(null), CHLocale.ENGLISH);
        action.call(null, null, CHLocale.ENGLISH);

        assertEquals(List.of("Bot says hi", "Welcome!", ""), out.calls);
    }

    @Test
    public void translationIsLookedUpByKeyAndMissingOnesGiveNull() {
        TranslationInfo info = new TranslationInfo();
        Map<String, TranslationInfo> translations = new HashMap<>();
        translations.put("message-1", info);
        Recorder<TranslationInfo> out = new Recorder<>();

        // The action passes on the very instance stored under its key; a missing key gives null,
        // and so does a null map.
        new TranslationInfoAction(out, "message-1").call(translations);
        new TranslationInfoAction(out, "message-2").call(translations);
        new TranslationInfoAction(out, "message-1").call(null);

        assertSame(info, out.calls.get(0));
        assertNull(out.calls.get(1));
        assertNull(out.calls.get(2));
    }

    @Test
    public void typingsKeepOnlyThisChatOrderedByCreationTime() {
        Typing late = new Typing("chat-1", 300L);
        Typing early = new Typing("chat-1", 100L);
        Map<Integer, Typing> typings = new LinkedHashMap<>();
        typings.put(1, late);
        typings.put(2, new Typing("chat-2", 50L));
        // Null entries and a typing with a null chat id are skipped, along with the typing for
        // chat-2.
        typings.put(3, null);
        typings.put(4, new Typing(null, 10L));
        typings.put(5, early);
        Recorder<List<Typing>> out = new Recorder<>();

        // Only chat-1 typings remain, sorted by creation time, so early (100) comes before late
        // (300) although late was inserted first.
        new ChatTypingsAction("chat-1", out).call(typings);

        assertEquals(List.of(early, late), out.calls.get(0));
    }

    @Test
    public void openChatCountCountsEachOpenChatAndNoClosedOrRemovedOne() {
        Map<String, UserChat> chats = new LinkedHashMap<>();
        chats.put("1", new UserChat("1", null, "closed"));
        chats.put("2", new UserChat("2", null, "removed"));
        chats.put("3", new UserChat("3", null, "opened"));
        chats.put("4", new UserChat("4", null, "opened"));
        List<Object> out = new ArrayList<>();

        // The callback gets the search flag and the count in a single call: the empty search
        // string gives false, and the two opened chats give 2.
        new OpenChatCountAction((search, count) -> out.add(List.of(search, count))).call("", chats, CHLocale.ENGLISH);

        assertEquals(List.of(List.of(false, 2)), out);
    }
}
