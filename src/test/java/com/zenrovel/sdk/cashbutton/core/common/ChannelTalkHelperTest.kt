package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.content.Context
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zoyi.channel.plugin.android.activity.chat.ChatActivity
import com.zoyi.channel.plugin.android.enumerate.SocketStatus
import com.zoyi.channel.plugin.android.store.SocketStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelTalkHelperTest {

    @Test
    fun suggestionBootsThePluginSavesTheBootAndOpensTheChat() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CashButtonConfig.initializer(activity.application)

        CashButtonConfig.actionSuggestion(activity)

        val prefs = activity.getSharedPreferences("CHPlugin", Context.MODE_PRIVATE)
        assertNotNull(prefs.getString("LATEST_BOOTED_USER_ID", null))
        // No chat server can be had, so the socket listeners record the connect timeout.
        assertEquals(SocketStatus.ERROR, SocketStore.get().socketState.get())
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
