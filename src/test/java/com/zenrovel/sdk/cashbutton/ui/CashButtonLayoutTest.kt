/*
 * Robolectric tests that run the SDK's cash button against a local RewardApiServer, created in
 * setUp and stopped in tearDown, so each test starts with an empty user list and request log.
 * CashTestSupport.initSdk resets the SDK's in-memory state. Whatever is put into PrefRepository
 * before CashButtonLayout.init decides which login path runs. The server answers on other threads,
 * so each check on SDK state waits through awaitUntil rather than asserting at once.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Init from the host, the login flow, the cash button over the screen, back and snooze. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashButtonLayoutTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun initLogsInAsGuestAndPutsTheCashButtonOverTheScreen() {
        // Three coins and 120 cash give the later steps values to count. Storing this user's token
        // next makes the login reuse it rather than make a new guest.
        val user = server.addUser("guest").apply { coin = 3; cash = 120 }
        PrefRepository.Account.accessToken = server.tokenFor(user)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val layout = CashTestSupport.showCashButton(activity)

        // the stored token was verified, so no new guest was made
        assertEquals(1, server.users.size)
        assertEquals(user.userID, PrefRepository.Account.userID)
        assertTrue(server.requests.contains("GET /app/settings"))
        assertEquals(activity.findViewById<android.view.ViewGroup>(android.R.id.content), layout.parent)
        // initSdk set the balance to 0, so reaching 3 shows the SDK loaded this user's balance
        // from the server.
        awaitUntil(condition = { com.zenrovel.sdk.cashbutton.core.AppDataStore.Coin.balance == 3 })

        // the button opens the dashboard, which turns a first coin into cash; with it open, each
        // tap turns one more
        layout.actionCashButton()
        awaitUntil { layout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        // Opening converts one coin (3 to 2) and the extra tap converts another (2 to 1). Cash
        // goes from 120 to 122, one cash per coin.
        awaitUntil { user.coin == 2 }
        layout.actionCashButton()
        awaitUntil { user.coin == 1 }
        assertEquals(122, user.cash)

        // back closes the dashboard first, then leaves it to the host
        val answers = mutableListOf<Boolean>()
        layout.onBackPressed { answers.add(it) }
        awaitUntil { layout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN }
        layout.onBackPressed { answers.add(it) }
        // The first press is used up hiding the sheet and reports false. The second finds the
        // sheet hidden and reports true, handing back to the host.
        assertEquals(listOf(false, true), answers)

        // a landing (popup notice, notification) opens the SDK's main screen over the host
        com.zenrovel.sdk.cashbutton.core.flow.Flower.landing(com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType.OFFERWALL, "")
        // peekNextStartedActivity reads the pending start without removing it, so the loop can
        // poll it again and again.
        awaitUntil { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity()?.component?.className == com.zenrovel.sdk.cashbutton.ui.main.MainActivity::class.java.name }

        layout.setCashButtonHide()
        assertFalse(layout.cashButtonVisibility)
        layout.setCashButtonShow()
        assertTrue(layout.cashButtonVisibility)
    }

    @Test
    fun aScreenLetsGoOfItsButtonWhenDestroyedAfterASecondScreenGotOne() {
        // The controller is kept so this first screen can later be driven through pause, stop and
        // destroy.
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val firstLayout = CashTestSupport.showCashButton(first.get())
        // the host's main screen started again over itself: the new one is made before the old one goes
        CashTestSupport.showCashButton(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        first.pause().stop().destroy()

        // Comparing by identity (===) with firstLayout checks that the destroyed screen's
        // MainFlower receiver was unregistered.
        assertTrue(shadowOf(first.get().application).registeredReceivers.none { (it.broadcastReceiver as? CashButtonLayout.MainFlower)?.cashButtonLayout === firstLayout })
    }

    @Test
    fun withoutATokenANewGuestIsMadeAndAnInvalidTokenStartsOver() {
        PrefRepository.Account.accessToken = "expired"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        CashTestSupport.showCashButton(activity)

        // err_invalid_token clears the account and logs in as a new guest
        assertEquals(1, server.users.size)
        val guest = server.users.values.first()
        assertEquals("guest", guest.provider)
        assertEquals(guest.userID, PrefRepository.Account.userID)
    }

    @Test
    fun aForbiddenRegionGetsTheButtonWithoutItsTasksAndAToast() {
        server.forbidden = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        CashTestSupport.showCashButton(activity)

        // The toast is matched on a fixed piece of its text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\uace0\uac1d\uc13c\ud130"))
        // No token is stored for a forbidden region.
        assertTrue(PrefRepository.Account.accessToken.isEmpty())
    }

    @Test
    fun snoozeTurnsTheButtonOffUntilItIsTurnedOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CashButtonConfig.setCashButtonSnoozeOn(1)

        var called = false
        CashButtonLayout.init(activity, object : ICashButtonCallback {
            override fun onSuccess(view: CashButtonLayout) {
                called = true
            }
        })

        assertFalse(called)
        // An empty request log shows that snooze stops init before any network call, not only
        // before the callback.
        assertTrue(server.requests.isEmpty())
        CashButtonConfig.setCashButtonSnoozeOff()
        // Once snooze is off, the same activity gets its button through the normal flow.
        assertNotNull(CashTestSupport.showCashButton(activity))
    }
}
