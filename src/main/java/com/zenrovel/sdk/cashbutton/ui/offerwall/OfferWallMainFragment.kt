/*
 * Hosts the offer wall screen: a row of tab buttons built from the stored tab list, a ViewPager
 * whose inner adapter creates one list fragment per tab, and the header and attendance-box
 * controls. Once onViewCreated has created the adapter and the tab-sync callback has filled
 * tabList, initOfferWallList builds the buttons and pager and starts the first network fetch. Each
 * response is kept whole in the adapter, and only the entries for the page at currentPagePosition
 * are pushed into that page's fragment. Broadcasts, activity results and hidden-state changes all
 * feed back into the same adapter calls (setData, listRefresh, changeSection).
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResExternal
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferWallActionParcel
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceBoxPopupDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyOfferwallMainFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment

/**
 * Uses the binding, parentActivity, loadingDialog and isAvailable() from MainBaseFragment, and
 * overrides its receiveOnMark and receiveBalanceUpdate hooks.
 */
internal class OfferWallMainFragment : MainBaseFragment<AvtcbLyOfferwallMainFragmentBinding>() {

    companion object {
        const val NAME = "OfferwallMainFragment"
        const val CODE = "00000"
        /**
         * Held in the companion, so it is shared by every instance: createInstance writes it just
         * before constructing, onViewCreated reads it, and showAttendanceBoxDialog clears it.
         */
        private var isClickMainAttendanceBox = false
        fun createInstance(isClickMainAttendanceBox: Boolean): OfferWallMainFragment {
            this.isClickMainAttendanceBox = isClickMainAttendanceBox
            return OfferWallMainFragment()
        }
    }

    //region Member Variable
    var advertiseID: String? = null

    /**
     * Drives the number of pages (getCount), the number of tab buttons, and which tab entity
     * filters the response for the visible page.
     */
    var tabList: List<OfferWallTabEntity> = emptyList()

    /**
     * Button at index i belongs to tab i and page i, so setTabBackground can address buttons by
     * page index.
     */
    private var sectionButtonList = ArrayList<Button>()

    /**
     * Written only by the pager's onPageSelected; the adapter reads it to find the visible
     * fragment and its tab.
     */
    private var currentPagePosition = 0

    /**
     * Must exist before any request finishes, because both callbacks of requestOfferWalls
     * dereference it.
     */
    lateinit var offerWallListPagerAdapter: OfferWallListPagerAdapter

    /**
     * Only the attendance-box-available action is handled; any other action from the flower filter
     * is ignored.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Flower.ACTION_NAME_ATTENDANCE_BOX_AVAILABLE -> {
                    binding.avtCpOmfBaseAttendanceBoxButton.updateAttendanceBoxAvailable(forceShow = true)
                }
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty landing ID is stored as null, so later code only has to test for null.
        advertiseID = if (parentActivity.landingAdvertiseID.isNullOrEmpty()) null else parentActivity.landingAdvertiseID
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built on childFragmentManager so the page fragments live inside this fragment.
        offerWallListPagerAdapter = OfferWallListPagerAdapter(childFragmentManager)

        // toolbar
        binding.avtCpOmfHeader
            .actionClose {
                parentActivity.actionClose()
            }

        // The tab list is read from preferences only inside the sync callback, so the pager is
        // built from the synced tabs.
        AppDataStore.OfferwallTab.synchronization {
            tabList = PrefRepository.OfferWall.tabList
            initOfferWallList()
        }

        checkExternalOfferwall()

        // True only when the caller asked through createInstance(true) and no earlier view has
        // already shown the dialog.
        if (isClickMainAttendanceBox) {
            showAttendanceBoxDialog()
        }

        binding.avtCpOmfBaseAttendanceBoxButton.action {
            if (AppDataStore.AttendanceBox.isAvailable) {
                showAttendanceBoxDialog()
            } else {
                parentActivity.showToast(R.string.zenrovel_string_attendance_box_toast_is_not_available_info_message)
            }
        }

        // Registered on the activity here and unregistered in onDestroyView, so registration
        // follows the view's lifetime, not the fragment's.
        parentActivity.registerNotExportedReceiver(actionReceiver, Flower.makeFlowerFilter())
        // Sets the button's initial state without waiting for a broadcast.
        binding.avtCpOmfBaseAttendanceBoxButton.updateAttendanceBoxAvailable(forceShow = true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Slides back any bottom button that hideBottomButton moved off-screen, so they are not
        // left hidden after leaving.
        showBottomButton()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment becomes visible and the activity raised the flag;
        // clearing the flag keeps the refresh to one per request.
        if (hidden.not() && parentActivity.isRefreshOfferwallList) {
            offerWallListPagerAdapter.listRefresh()
            parentActivity.isRefreshOfferwallList = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentActivity.unregisterReceiver(actionReceiver)
    }
    //endregion

    //region receiver-balance
    override fun receiveOnMark() {
        // Any exception thrown while starting the request is logged and not rethrown to the
        // caller.
        try {
            requestOfferWalls()
        } catch (e: Exception) {
            LogTracer.e { "OfferwallMainFragment -> receiveOnMark -> Exception { ${e.stackTraceToString()}" }
        }
    }

    override fun receiveBalanceUpdate() {
        binding.avtCpOmfHeader?.refreshBalance()
    }
    //endregion

    //region Custom Method
    private fun checkExternalOfferwall() {
        // Both branches make the same request, so it runs when either the stored external flag or
        // the level-up flag is set.
        if (PrefRepository.OfferWall.useExternal) {
            LogTracer.i { "OfferwallMainFragment -> checkExternalOfferwall PrefRepository.Offerwall.useExternal -> ${PrefRepository.OfferWall.useExternal}" }
            requestExternal()
        } else if (PrefRepository.Account.userLevelUp) {
            LogTracer.i { "OfferwallMainFragment -> checkExternalOfferwall -> PrefRepository.Account.userLevelUp -> ${PrefRepository.Account.userLevelUp}" }
            requestExternal()
        }
    }

    private fun initOfferWallList() {
        if (isAvailable()) {
            if (tabList.isNotEmpty()) {
                // Cleared so the button indices restart at 0 and line up with the new tabList.
                sectionButtonList.clear()
                tabList.forEachIndexed { index, tabEntity ->
                    context?.let {
                        addTapButton(it, index, tabEntity.tabName)
                    }
                }
                // Matches the initial currentPagePosition of 0, so the first tab shows as selected
                // before any page change.
                setTabBackground(0)
                initViewPager()
                requestOfferWalls()
            } else {
                MessageDialogHelper.confirm(parentActivity, R.string.zenrovel_string_message_error_common) {
                    parentActivity.finish()
                }.show()
            }
        }
    }

    /**
     * Shows the loading dialog, then on success runs callback first and hands the response to the
     * adapter; on failure it puts the visible page's list into the ERROR state. Both paths dismiss
     * the dialog only while isAvailable() holds.
     */
    fun requestOfferWalls(isRetry: Boolean = false, isLanding: Boolean = true, callback: () -> Unit = {}) {
        loadingDialog.show()
        ApiAdvertising.getOfferwalls(object : IEnvelopeCallback<ResOfferWallList> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    offerWallListPagerAdapter.setListStatus(ComplexListView.ComplexStatus.ERROR)
                    loadingDialog.dismiss()
                }
            }

            override fun onSuccess(success: ResOfferWallList) {
                if (isAvailable()) {
                    callback.invoke()
                    // isRetry is passed on so the visible page's adapter can decide how to handle
                    // the landing advertise ID check.
                    offerWallListPagerAdapter.setData(isRetry, success)
                    loadingDialog.dismiss()
                }
            }
        })
    }

    private fun requestExternal() {
        ApiAdvertising.getExternal(object : IEnvelopeCallback<ResExternal> {
            override fun onSuccess(success: ResExternal) {
                if (isAvailable()) {
                    // Saves the server's flag for the next checkExternalOfferwall, saves
                    // dataString as the out list when it is present, and shows or hides the
                    // external button to match.
                    success.useExternal.let {
                        PrefRepository.OfferWall.useExternal = success.useExternal
                        LogTracer.i { "OfferwallMainFragment -> checkExternalOfferwall -> requestExternal() -> useExternal : $it" }
                        success.dataString?.let { outList ->
                            PrefRepository.OfferWall.setOutList(outList)
                        }
                        binding.avtCpOmfButtonOpenExternalOfferwall.toVisible(it)
                        binding.avtCpOmfButtonOpenExternalOfferwall.setOnClickListener { }
                    }
                }
            }

            // A failure leaves the stored flag and the button's visibility as they were.
            override fun onFailure(failure: EnvelopeFailure) {
            }
        })
    }

    private fun initViewPager(isSwipe: Boolean = false) {
        binding.avtCpOmfVpContent.let {
            it.adapter = offerWallListPagerAdapter
            // Keeps every page alive; for example, 4 tabs give a limit of 3. With one tab the
            // value is 0, which ViewPager raises to its minimum of 1.
            it.offscreenPageLimit = tabList.size - 1
            // Swiping is off by default, so pages change only through the tab buttons.
            it.setSwipePagingEnabled(isSwipe)
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Button backgrounds are updated first, then the position the adapter uses to pick
                // the visible fragment.
                override fun onPageSelected(position: Int) {
                    setTabBackground(position)
                    currentPagePosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * Creates one equal-width tab button: width 0 with weight 1 makes every button take the same
     * share of the row, at a height of 36dp.
     */
    private fun addTapButton(context: Context, index: Int, title: String) {
        val style: Int = R.style.Zenrovel_Widget_Button
        val contextWrapper = ContextThemeWrapper(context, style)
        val tagButton = Button(contextWrapper)
        val params = LinearLayout.LayoutParams(0, 36.toPX.toInt())
        params.weight = 1.0f
        tagButton.layoutParams = params
        tagButton.setPadding(5.toPX.toInt(), 0, 5.toPX.toInt(), 0)
        tagButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        tagButton.text = title
        tagButton.setTextColor(ContextCompat.getColor(context, R.color.avtcb_color_button_0091ea_99a6b6))
        // Removes the elevation animation that the themed button style would otherwise play when
        // pressed.
        tagButton.stateListAnimator = null
        // setCurrentItem calls onPageSelected when the item changes, which updates
        // currentPagePosition, so setListNotifyData then fills the newly chosen page.
        tagButton.setOnClickListener {
            binding.avtCpOmfVpContent.setCurrentItem(index, true)
            offerWallListPagerAdapter.setListNotifyData()
        }
        sectionButtonList.add(tagButton)
        binding.avtCpOmfLyTab.addView(tagButton)
    }

    /**
     * Gives the selected button a select shape and its neighbours center-unselect shapes; buttons
     * further left get left-unselect and those further right get right-unselect. With 4 tabs and
     * index 2: 1 is center-unselect, 2 center-select, 3 center-unselect, and the first loop sets 0
     * to left-unselect. With index 0: 0 is left-select, 1 center-unselect, and 2 and 3 are
     * right-unselect.
     */
    private fun setTabBackground(currentIndex: Int) {
        context?.let {
            when (currentIndex) {
                0 -> {
                    sectionButtonList[currentIndex].background = it.getDrawable(R.drawable.avtcb_shp_left_select_tab_background)
                    sectionButtonList.getOrNull(currentIndex + 1)?.background = it.getDrawable(R.drawable.avtcb_shp_center_unselect_tab_background)
                }
                // Checked after 0, so with a single tab the 0 branch runs, and getOrNull copes
                // with the missing neighbour.
                sectionButtonList.size - 1 -> {
                    sectionButtonList[currentIndex - 1].background = it.getDrawable(R.drawable.avtcb_shp_center_unselect_tab_background)
                    sectionButtonList[currentIndex].background = it.getDrawable(R.drawable.avtcb_shp_right_select_tab_background)
                }
                else -> {
                    sectionButtonList[currentIndex - 1].background = it.getDrawable(R.drawable.avtcb_shp_center_unselect_tab_background)
                    sectionButtonList[currentIndex].background = it.getDrawable(R.drawable.avtcb_shp_center_select_tab_background)
                    sectionButtonList[currentIndex + 1].background = it.getDrawable(R.drawable.avtcb_shp_center_unselect_tab_background)
                }
            }
            for (index in 0 until currentIndex - 1) {
                sectionButtonList[index].background = it.getDrawable(R.drawable.avtcb_shp_left_unselect_tab_background)
            }

            for (index in currentIndex + 2 until sectionButtonList.size) {
                sectionButtonList[index].background = it.getDrawable(R.drawable.avtcb_shp_right_unselect_tab_background)
            }
        }

        // The selected button is disabled, so tapping it again does nothing.
        for (index in sectionButtonList.indices) {
            sectionButtonList[index].isEnabled = currentIndex != index
        }

        binding.avtCpOmfLyTab.requestLayout()
    }

    /**
     * Over 500 ms, slides the external button down by the bottom layout's height and the
     * attendance button right by its own width, but only buttons that are visible.
     */
    fun hideBottomButton() {
        binding.avtCpOmfButtonOpenExternalOfferwall.let {
            if (it.visibility == View.VISIBLE) {
                val animatorSet = AnimatorSet()
                animatorSet.duration = 500
                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.playTogether(ObjectAnimator.ofFloat(it, "translationY", it.translationY, binding.avtCpOmfLyBottom.height.toFloat()))
                animatorSet.start()
            }
        }
        binding.avtCpOmfBaseAttendanceBoxButton.let {
            if (it.visibility == View.VISIBLE) {
                val animatorSet = AnimatorSet()
                animatorSet.duration = 500
                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.playTogether(ObjectAnimator.ofFloat(it, "translationX", it.translationX, it.width.toFloat()))
                animatorSet.start()
            }
        }
    }

    /**
     * Undoes hideBottomButton by animating the translation back to 0, and skips buttons that are
     * hidden or already in place.
     */
    fun showBottomButton() {
        binding.avtCpOmfButtonOpenExternalOfferwall.let {
            if (it.visibility == View.VISIBLE && it.translationY != 0f) {
                val animatorSet = AnimatorSet()
                animatorSet.duration = 500
                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.playTogether(ObjectAnimator.ofFloat(it, "translationY", it.translationY, 0f))
                animatorSet.start()
            }
        }
        binding.avtCpOmfBaseAttendanceBoxButton.let {
            if (it.visibility == View.VISIBLE && it.translationX != 0f) {
                val animatorSet = AnimatorSet()
                animatorSet.duration = 500
                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.playTogether(ObjectAnimator.ofFloat(it, "translationX", it.translationX, 0f))
                animatorSet.start()
            }
        }
    }

    private fun showAttendanceBoxDialog() {
        val dialog = AttendanceBoxPopupDialog()
        dialog.show(parentActivity.supportFragmentManager, dialog.tag)
        // Clearing the shared flag stops later views of this fragment from opening the dialog
        // again on their own.
        isClickMainAttendanceBox = false
    }
    //endregion

    //region custom-method public, override
    fun getBottomPadding(): Int {
        // Returns 0 until the bottom layout has been measured.
        return binding.avtCpOmfLyBottom.height
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored, and of the others only request code 11001 is handled.
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                11001 -> {
                    if (data == null || data.extras == null) {
                        return
                    }

                    // A NONE journey fetches the list again, and only when forceRefresh is set;
                    // any other journey type updates the cached response without a network call.
                    data.extras?.getParcelable<OfferWallActionParcel>("parcel:offerwall-action-result")?.let { parcel ->
                        when (parcel.journeyType) {
                            OfferWallJourneyType.NONE -> {
                                if (parcel.forceRefresh) {
                                    requestOfferWalls(isRetry = false, isLanding = false)
                                }
                            }
                            else -> {
                                offerWallListPagerAdapter.changeSection(parcel.currentPosition, parcel.journeyType)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
    //endregion

    inner class OfferWallListPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The last full response; every page's list is derived from it by tab.
         */
        private var offerWallData = ResOfferWallList()

        private var offerWalls: List<OfferWallItemEntity> = ArrayList()

        /**
         * Filled by getItem and keyed by page position; an entry is replaced when that page's
         * fragment is created again.
         */
        private var fragmentList: HashMap<Int, OfferWallListFragment> = hashMapOf()

        private fun getCurrentFragment(): OfferWallListFragment? = fragmentList[currentPagePosition]

        fun changeSection(changePosition: Int, journeyType: OfferWallJourneyType) {
            // A position past the end of the current list triggers a full fetch instead; for
            // example, with 5 items, position 5 gives 4 < 5.
            when (offerWalls.size - 1 < changePosition) {
                true -> {
                    requestOfferWalls()
                    return
                }
                else -> {
                    offerWallData.changeSection(offerWalls[changePosition], journeyType)
                    listRefresh()
                }
            }
        }

        override fun getCount(): Int {
            return tabList.size
        }

        override fun getItem(position: Int): Fragment {
            val offerWallListFragment = OfferWallListFragment.createInstance(position)
            fragmentList[position] = offerWallListFragment
            return offerWallListFragment
        }

        /**
         * Rebuilds the visible tab's list from the cached response and refreshes it with an
         * optional scroll target; it does nothing before the visible page's fragment exists.
         */
        fun listRefresh(position: Int = 0, isPositionScroll: Boolean = false) {
            val fragment = getCurrentFragment() ?: return

            offerWalls = offerWallData.makeOfferwallList(tabList[currentPagePosition])
            fragment.offerWallAdapter.setOfferWalls(offerWalls)
            fragment.offerWallAdapter.refresh(position, isPositionScroll)
        }

        /**
         * Replaces the cache, refills the visible page, then asks its adapter to check the
         * advertise ID.
         */
        fun setData(isRetry: Boolean = false, data: ResOfferWallList) {
            offerWallData = data

            setListNotifyData()

            getCurrentFragment()?.offerWallAdapter?.checkAdvertiseID(isRetry)
        }

        /**
         * Does the same rebuild as listRefresh but uses a plain notifyDataSetChanged, with no
         * position or scroll.
         */
        fun setListNotifyData() {
            val fragment = getCurrentFragment() ?: return

            offerWalls = offerWallData.makeOfferwallList(tabList[currentPagePosition])
            fragment.offerWallAdapter.setOfferWalls(offerWalls)
            fragment.offerWallAdapter.notifyDataSetChanged()
        }

        fun setListStatus(status: ComplexListView.ComplexStatus) {
            // The safe calls make this a no-op when no fragment has been created for the current
            // position.
            getCurrentFragment()?.binding?.avtCpOlfWrapList?.setStatus(status)
        }
    }
}
