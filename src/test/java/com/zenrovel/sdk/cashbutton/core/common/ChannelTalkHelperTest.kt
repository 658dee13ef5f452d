/*
 * Checks that the More tab's suggestion entry boots the chat plugin, records the booted user in
 * the plugin's "CHPlugin" preferences and starts its ChatActivity. setUp starts a local
 * RewardApiServer and initialises the SDK before any activity is built, and tearDown stops the
 * server. The test signs in against that server, opens MainActivity on the MORE tab through
 * MainParcel, and taps the suggestion view through the window.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Application
import android.content.Context
import android.content.Intent
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zoyi.channel.plugin.android.activity.chat.ChatActivity
import com.zoyi.channel.plugin.android.enumerate.SocketStatus
import com.zoyi.channel.plugin.android.store.SocketStore
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelTalkHelperTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun suggestionBootsThePluginSavesTheBootAndOpensTheChat() {
        CashTestSupport.loggedIn(server)
        val more = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra(MainParcel.NAME, MainParcel(BottomTabMenuType.MORE))).setup().get()

        tap(more, more.findViewById(R.id.avt_cp_mmf_tv_suggestion))

        val prefs = more.getSharedPreferences("CHPlugin", Context.MODE_PRIVATE)
        // Only the presence of a booted user id is checked, not its value.
        assertNotNull(prefs.getString("LATEST_BOOTED_USER_ID", null))
        // No chat server can be had, so the socket listeners record the connect timeout.
        assertEquals(SocketStatus.ERROR, SocketStore.get().socketState.get())
        // The chat still opens after the failed socket connect.
        assertEquals(ChatActivity::class.java.name, shadowOf(more).nextStartedActivity.component?.className)
    }
}
