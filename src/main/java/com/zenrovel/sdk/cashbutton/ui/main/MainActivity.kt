/*
 * Hosts the four tab fragments in one container above the bottom tab menu. Each fragment is
 * created on its first selection and afterwards only hidden and shown. The fragments map, the tag
 * lookup and the saved container ID let restored fragments be found again after the activity is
 * recreated. A receiver registered as not exported finishes the activity on account or server
 * events and marks the menu. It also forwards each event it receives to the visible tab, which
 * also gets the results of activities started through this one.
 */
package com.zenrovel.sdk.cashbutton.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.BottomTabMenuView
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.ui.feed.FeedMainFragment
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.more.MoreMainFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferWallMainFragment

/**
 * The SDK's main screen: the offerwall, news, inventory and more tabs under the bottom menu.
 * The SDK's events go to the tab on screen; account and server events close it.
 */
class MainActivity : AppCompatActivity(), IBottomTabCallback {

    companion object {
        const val NAME = "MainActivity"
        private const val KEY_CONTAINER_ID = "containerID"

        internal fun start(activity: Activity, parcel: MainParcel, close: Boolean = false) {
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes the screens
            // above it. The parcel is then delivered to onNewIntent instead of to a new instance.
            activity.start(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(MainParcel.NAME, parcel),
                ActivityTransitionType.NONE.value,
                close
            )
        }
    }

    /** The offerwall ad a landing asks to open. */
    internal var landingAdvertiseID: String? = null
    /** The overlay permission screen was opened from a tab; the tab checks the answer on resume. */
    internal var isLandingCheckPermission = false
    /** The hidden offerwall ads were restored; the offerwall tab reloads when shown. */
    internal var isRefreshOfferwallList = false
    internal var refreshOfferwallList: Boolean
        get() = isRefreshOfferwallList
        @JvmName("updateRefreshOfferwallList") set(value) {
            isRefreshOfferwallList = value
        }

    /**
     * A fresh ID on each launch, replaced by the saved one after recreation. This way, restored
     * fragments find a container with the ID they were added to.
     */
    private var containerID = View.generateViewId()
    private lateinit var bottomTabMenuView: BottomTabMenuView
    /**
     * This map is empty after recreation; onSelected then falls back to finding the restored
     * fragment by its tag.
     */
    private val fragments = HashMap<BottomTabMenuType, Fragment>()
    /** The tab on screen; the others stay added but hidden, as a destroyed tab never loads again. */
    private var currentFragment: Fragment? = null

    /**
     * Even after a finishing action, the event still reaches the current tab. Actions not listed
     * in the when are only forwarded to the tab.
     */
    private val flower = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val actionName = intent?.action ?: return
            when (actionName) {
                Flower.ACTION_NAME_WITHDRAW, Flower.ACTION_NAME_UNAUTHORIZED, Flower.ACTION_NAME_FORBIDDEN,
                Flower.ACTION_NAME_CONFIG_UPDATE, Flower.ACTION_NAME_INSPECTION -> finish()
                Flower.ACTION_NAME_MENU_ON_MARK -> bottomTabMenuView.bindTabOnMark()
            }
            (currentFragment as? MainBaseFragment<*>)?.onReceiveEvent(actionName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout is built so that the container below takes the saved ID.
        savedInstanceState?.let { containerID = it.getInt(KEY_CONTAINER_ID, containerID) }
        // After recreation, the visible restored tab becomes current, so the next selection hides
        // it. On a fresh start this is null.
        currentFragment = supportFragmentManager.fragments.firstOrNull { it.id == containerID && !it.isHidden }
        bottomTabMenuView = BottomTabMenuView(this)
        bottomTabMenuView.callback = this
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 makes the container fill whatever space the bottom menu
            // leaves.
            addView(FrameLayout(this@MainActivity).apply { id = containerID }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomTabMenuView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
        // Registered after bottomTabMenuView is set, because the menu-mark action uses it; it is
        // unregistered in onDestroy.
        registerNotExportedReceiver(flower, Flower.makeFlowerFilter())
        // Runs last because it needs bottomTabMenuView. With no parcel, the offerwall tab opens.
        selectMenu(extraParcel<MainParcel>(MainParcel.NAME)?.startMenu ?: BottomTabMenuType.OFFERWALL)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the intent that getIntent returns, so the new parcel is read rather
        // than the first one. An intent without a parcel leaves the current tab as it is.
        setIntent(intent)
        extraParcel<MainParcel>(MainParcel.NAME)?.let { selectMenu(it.startMenu) }
    }

    private fun selectMenu(menu: BottomTabMenuType) {
        // Updates the menu's tab, then switches the fragment directly through onSelected.
        bottomTabMenuView.currentTab = menu
        onSelected(menu)
    }

    /** Shows the tab's fragment; a tab without its own screen here leaves the current one. */
    override fun onSelected(tabMenuType: BottomTabMenuType) {
        LogTracer.i { "$NAME -> onSelected -> $tabMenuType" }
        // Looks first in the map, then by tag among the fragments the manager holds, and otherwise
        // creates a new one. The result is cached under the tab so the same instance is reused.
        // For example, the first time NEWS is selected, both the map and the tag lookup miss, so a
        // FeedMainFragment is created and added with the tag NEWS.toString().
        val fragment = fragments[tabMenuType] ?: (supportFragmentManager.findFragmentByTag(tabMenuType.toString()) ?: when (tabMenuType) {
            BottomTabMenuType.OFFERWALL -> OfferWallMainFragment.createInstance(false)
            BottomTabMenuType.NEWS -> FeedMainFragment.createInstance()
            BottomTabMenuType.INVENTORY -> InventoryMainFragment.createInstance()
            BottomTabMenuType.MORE -> MoreMainFragment.createInstance()
            else -> return
        }).also { fragments[tabMenuType] = it }
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { hide(it) }
            // Reselecting the current tab hides and then reshows the same fragment in one
            // transaction, so it stays visible.
            if (fragment.isAdded) show(fragment) else add(containerID, fragment, tabMenuType.toString())
        }.commitNowAllowingStateLoss()
        currentFragment = fragment
    }

    /** Results of screens the tabs started through this activity go back to the tab on screen. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible tab receives the result; a hidden tab that started the screen does not.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    internal fun actionClose() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerID)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, because a receiver left registered would keep this
        // activity from being freed.
        unregisterReceiver(flower)
        super.onDestroy()
    }
}
