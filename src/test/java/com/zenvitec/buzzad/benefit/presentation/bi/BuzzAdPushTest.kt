/*
 * Robolectric tests of the daily reward push opt-in on the news tab's feed. newsFeedOptIn opens
 * the tab and waits until the opt-in button has scrolled fully into view. tapInDialog taps a view
 * in whichever alert dialog is current, and runWorkAt runs NotificationWorker directly at a chosen
 * local hour by changing the default time zone. push builds a BuzzAdPush whose stored settings,
 * unique work name and registration the tests read. The main test opts in through two dialog steps
 * at 12:00, checks the stored hours and the enqueued work, runs the worker at 11 and at 12, then
 * stops the push. The other test declines at the first step.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.descendants
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenvitec.buzzad.benefit.notification.R
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker
import com.zenvitec.buzzad.benefit.presentation.notification.PushDialogConfig
import example.reward.RewardApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import com.zenrovel.sdk.cashbutton.R as CashR

/** The push opt-in on the NEWS tab's feed (hour dialogs, periodic work) and the reward notification its work posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class BuzzAdPushTest {

    private lateinit var server: RewardApiServer
    private lateinit var app: Application
    /**
     * The default zone is captured when the test is constructed, so tearDown can restore it after
     * runWorkAt has replaced it.
     */
    private val timeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        app = CashTestSupport.initSdk()
        server.settings.put("advertise", JSONObject().put("network", JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1"))))
        WorkManagerImpl.setDelegate(null)   // a fresh WorkManager for this test's application
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(timeZone)
        server.stop()
    }

    /** The NEWS tab after the birth date; with no ads it shows the news page, and its feed button the feed with the opt-in. */
    private fun newsFeedOptIn(): Pair<MainActivity, Button> {
        val main = CashTestSupport.openMainScreen()
        tap(main, main.findViewById(CashR.id.avt_cp_cbml_ly_tab_menu_news_pick))
        CashTestSupport.verifyAge("19900101")
        // the pager shows once the feed's preload has answered
        awaitUntil { main.findViewById<View>(CashR.id.avt_cp_cfhl_vp_content)?.isShown == true }
        // The feed button makes the pager scroll to the feed page, where the opt-in button lives.
        tap(main, main.findViewById(CashR.id.avt_cp_cfhl_button_feed))
        var optIn: Button? = null
        val decor = main.window.decorView as ViewGroup
        // This is an offscreen bitmap the size of the window. Drawing into it on each poll runs
        // the draw pass that moves the pager's scroll forward.
        val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        awaitUntil {
            decor.draw(frame)   // the frames of the pager's scroll to the feed page, as the display draws them
            optIn = decor.descendants.filterIsInstance<Button>().firstOrNull { it.text == "Get a reward notification every day" }
            // Shown alone is not enough while the page is still sliding in. An x of 0 in the
            // window means the page has come to rest at the left edge.
            optIn?.isShown == true && IntArray(2).also { optIn!!.getLocationInWindow(it) }[0] == 0   // the pager has scrolled to it
        }
        return main to optIn!!
    }

    /** Taps the view of the dialog on screen once it is laid out. */
    private fun tapInDialog(view: (AlertDialog) -> View) {
        // A width above zero means the dialog's view has been laid out. Tapping it before then
        // could miss it.
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && view(it).width > 0 } == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        tap(dialog as Dialog, view(dialog))
        // Idling runs the click's handlers, including showing the next step's dialog, before the
        // next tapInDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the work as WorkManager's runner does (its scheduler does not run here), at half past the hour. */
    private fun runWorkAt(hour: Int, id: UUID): ListenableWorker.Result {
        // The current UTC minute of the day is subtracted from the target minute. For example, at
        // 03:10 UTC (190) with hour 12, 750 − 190 gives 560, a zone of UTC+9:20, in which the
        // local time reads 12:30.
        var offset = hour * 60 + 30 - System.currentTimeMillis() / 60_000 % (24 * 60)
        // A gap of more than twelve hours back is moved a day forward. For example, at 23:00 UTC
        // with hour 0, 30 − 1380 = −1350 becomes +90, which gives 00:30 local.
        if (offset < -12 * 60) offset += 24 * 60
        // The minute offset becomes the zone's raw offset in milliseconds, so the worker's clock
        // reads the chosen local hour.
        TimeZone.setDefault(SimpleTimeZone((offset * 60_000).toInt(), "device"))
        val work = WorkManagerImpl.getInstance(app)
        // The parameters are built by hand from the WorkManager's own configuration, executors,
        // database and processor. They carry the enqueued work's id, no input data, no tags, and
        // zero for both the run attempt and the generation.
        val params = WorkerParameters(id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, work.configuration.executor,
            work.workTaskExecutor, work.configuration.workerFactory, WorkProgressUpdater(work.workDatabase, work.workTaskExecutor),
            WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
        // doWork runs on the test thread and returns its result directly, with no scheduler
        // involved.
        return NotificationWorker(app, params).doWork()
    }

    /**
     * Only the repository, the work name and the registration of this object are read. The dialog
     * colours and drawables are not checked here.
     */
    private fun push() = BuzzAdPush(NotificationWorker::class.java, PushDialogConfig(android.R.color.black,
        android.R.color.darker_gray, android.R.drawable.star_on, android.R.drawable.star_off))

    @Test
    fun theOptInSchedulesTheWorkThatPostsTheRewardNotificationAtTheChosenHour() {
        val (main, optIn) = newsFeedOptIn()
        tap(main, optIn)
        tapInDialog { it.getButton(DialogInterface.BUTTON_POSITIVE) }   // step 1
        // From the hour checkboxes, the one labelled 12:00 is picked, which the stored hours then
        // reflect as [12].
        tapInDialog { it.findViewById<ViewGroup>(R.id.layoutNotiPlusCheckbox).descendants.filterIsInstance<CheckBox>().first { box -> box.text == "12:00" } }
        tapInDialog { it.getButton(DialogInterface.BUTTON_POSITIVE) }   // step 2

        // After the opt-in, the same button offers to stop notifications.
        assertEquals("Stop reward notifications?", optIn.text.toString())
        val push = push()
        assertEquals(listOf(12), push.getPushRepository(app).pushHours)
        assertTrue(push.getPushRepository(app).isPushEnabled)
        // single asserts that exactly one work item exists under the push's unique work name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(push.workName).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(NotificationWorker::class.java.name in work.tags)

        // the signed-in user's session lets the work post; only at a chosen hour
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // At 11:30 local time the worker still reports success but posts nothing, because 11 is
        // not a chosen hour.
        assertEquals(ListenableWorker.Result.success(), runWorkAt(11, work.id))
        assertEquals(0, shadowOf(notifications).size())
        // At 12:30 local time, the chosen hour, the worker posts under the worker's notification
        // id.
        assertEquals(ListenableWorker.Result.success(), runWorkAt(12, work.id))
        val posted = shadowOf(notifications).getNotification(NotificationWorker.NOTIFICATION_ID)
        assertEquals("Your reward is waiting", posted.extras.getString(Notification.EXTRA_TITLE))

        tap(main, optIn)
        tapInDialog { it.getButton(DialogInterface.BUTTON_POSITIVE) }   // stop
        assertFalse(push.getPushRepository(app).isPushEnabled)
        // Stopping the push cancels the unique work instead of removing it, so its record is still
        // there, in the CANCELLED state.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(push.workName).get().single().state)
    }

    @Test
    fun notNowAtTheFirstStepRegistersNothing() {
        val (main, optIn) = newsFeedOptIn()
        tap(main, optIn)
        tapInDialog { it.getButton(DialogInterface.BUTTON_NEGATIVE) }
        assertFalse(push().getPushRepository(app).isPushEnabled)
        // isRegistered is false as well, so declining at step one enqueued no work.
        assertFalse(push().isRegistered(app))
        // The button keeps its opt-in label after the decline.
        assertEquals("Get a reward notification every day", optIn.text.toString())
    }
}
