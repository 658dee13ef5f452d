/*
 * Hosts a ViewPager whose page 0 is the benefit feed and whose page 1 is the news page, which
 * exists only when NewsPicks is enabled. onCreate builds the FeedConfig, and onViewCreated later
 * reads it, so that order must hold. onViewCreated wires the pager, tab buttons and close action,
 * then preloads the feed behind a loading dialog. It reveals the pager on page 0 on success or on
 * page 1 on error. Page selection and button clicks keep the tab buttons, header and tips bubble
 * in step with the current page.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension
import com.zenrovel.sdk.cashbutton.core.extension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyFeedMainFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.zenrovel.sdk.cashbutton.ui.newspick.NewsPickMainFragment
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler

internal class FeedMainFragment : MainBaseFragment<AvtcbLyFeedMainFragmentBinding>(), View.OnClickListener {
    companion object {
        const val CODE = "00000"
        const val NAME = "FeedMainFragment"

        fun createInstance(): FeedMainFragment {
            return FeedMainFragment()
        }
    }

    // The news page is only available when NewsPicks is enabled
    private val maxPage: Int
        get() = if (AppConstants.Setting.NewsPicks.use) 2 else 1

    /**
     * Returns the same two fragment instances for the life of the adapter.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED.
     */
    inner class ScreenSlidePagerAdapter(fm: FragmentManager, _feedFragment: FeedFragment) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val feedFragment: FeedFragment = _feedFragment
        val newsPickFragment: NewsPickMainFragment = NewsPickMainFragment()
        /**
         * Makes updateMark run only once, after page 0 is first requested, even if getItem(0) is
         * called again.
         */
        var initialized = false

        override fun getCount(): Int = maxPage

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // Posting defers the call until the pager has finished its current layout pass.
                binding.avtCpCfhlVpContent.post {
                    if (!initialized) {
                        initialized = true
                        updateMark()
                    }
                }

                feedFragment
            } else {
                newsPickFragment
            }
        }

        /**
         * Only page 1 reacts, and only while the fragment is still available; page 0 needs no
         * refresh on selection.
         */
        fun refresh(position: Int) {
            if (position == 1) {
                if (isAvailable()) {
                    newsPickFragment.refresh()
                }
            }
        }
    }

    /**
     * Built in onCreate and read in onViewCreated; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedConfig: FeedConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consent is granted before the feed config is built from the same helper.
        ZenviTecBenefitHelper.grantConsent()
        val config = ZenviTecBenefitHelper.getFeedConfig(parentActivity)
            .feedHeaderViewAdapterClass(CustomFeedHeaderViewAdapter::class.java)
            .optInAndShowPopButtonHandlerClass(CustomOptInAndShowPopButtonHandler::class.java)
            .articlesEnabled(true)
        feedConfig = config.build()
    }

    /**
     * Swallows any exception from updateMark so that an incoming mark event cannot crash the host.
     */
    override fun receiveOnMark() {
        try {
            updateMark()
        } catch (e: Exception) {
            LogTracer.e { "FeedMainFragment -> receiveOnMark -> Exception { ${e.message} }" }
        }
    }

    private fun updateMark() {}

    override fun onResume() {
        // Logs overlay-permission and pop state 500 ms after resume; this is a diagnostic only and
        // changes no UI.
        Handler(Looper.getMainLooper()).postDelayed({
            LogTracer.e {
                "FeedMainFragment-> onResume(1) ${ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(parentActivity)} // ${ZenviTecBenefitHelper.isPopEnable(parentActivity)} // ${parentActivity.isLandingCheckPermission}"
            }
        }, 500)
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avtCpFmfHeader.actionClose {
            parentActivity.actionClose()
        }

        val feedFragment = FeedFragment()
        val mPagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, feedFragment)
        binding.avtCpCfhlVpContent.adapter = mPagerAdapter
        // With swiping off, page changes come only from the tab buttons and the preload callbacks.
        binding.avtCpCfhlVpContent.setSwipePagingEnabled(false)
        binding.avtCpCfhlVpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mPagerAdapter.refresh(position)
                // Each tab button is enabled only when its page is not shown. For example, on page
                // 0 the feed button is disabled and the news button is enabled.
                binding.avtCpCfhlButtonFeed.isEnabled = position == 1
                binding.avtCpCfhlButtonNews.isEnabled = position == 0
                binding.avtCpCfhlFeedHeader.toVisible(position == 0)
                binding.avtCpCfhlLyBubbleTips.toVisible(position == 0)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The pager stays hidden and the inquiry link stays visible until one of the preload
        // callbacks reveals the content.
        binding.avtCpCfhlVpContent.toVisible(false)
        binding.avtCpCfhlFeedInquiry.toVisible(true)
        binding.avtCpCfhlButtonFeed.setOnClickListener(this)
        binding.avtCpCfhlButtonNews.setOnClickListener(this)
        binding.avtCpCfhlFeedInquiry.setOnClickListener(this)
        binding.avtCpCfhlIvBubbleNotifyClose.setOnClickListener(this)

        loadingDialog.show()
        val feedConfiguration = feedConfig
        FeedHandler(feedConfiguration).preload(object : FeedHandler.FeedPreloadListener {
            override fun onPreloaded() {
                // The preload can finish after the view is gone, so the UI is touched only while
                // the fragment is still available.
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    binding.avtCpCfhlVpContent.toVisible(true)
                    binding.avtCpCfhlVpContent.setCurrentItem(0, false)

                    // The tips bubble fades in only until the user closes it, which stores false
                    // in this preference.
                    if (PrefRepository.Tips.showFeedTips) {
                        with(AnimationExtension) {
                            binding.avtCpCfhlLyBubbleTips.fadeIn(400L)
                        }
                    }
                }
            }

            override fun onError(adError: AdError?) {
                LogTracer.e {
                    "FeedMainFragment -> FeedHandler -> onError -> { ${adError?.errorType}  ${adError?.message}}"
                }
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    binding.avtCpCfhlVpContent.toVisible(true)
                    // A failed preload falls back to the news page. When maxPage is 1, ViewPager
                    // clamps index 1 to the last page, 0.
                    binding.avtCpCfhlVpContent.setCurrentItem(1, false)
                }
            }
        })

        // Hides the news button when NewsPicks is off, matching the single page that maxPage
        // reports then.
        binding.avtCpCfhlButtonNews.visibility = if (!AppConstants.Setting.NewsPicks.use) View.GONE else View.VISIBLE

        // Shows a warning confirm dialog when the activity reports the always-finish-activities
        // setting as enabled.
        if (isAvailable() && parentActivity.isAlwaysFinishActivitiesEnabled()) {
            MessageDialogHelper.confirm(parentActivity,
                R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text_2)
                .show()
        }
    }

    override fun receiveBalanceUpdate() {
        binding.avtCpFmfHeader?.refreshBalance()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Writes the reward into the total label only while the activity is not finishing and the
     * label is visible. If the write throws, the label shows "-" instead and the error is logged.
     */
    fun feedTotalReward(reward: String) {
        LogTracer.e { "FeedMainFragment ->  feedTotalReward $reward" }
        if (!parentActivity.isFinishing) {
            try {
                if (binding.avtCpCfhlTvTotalReward.visibility == View.VISIBLE) {
                    binding.avtCpCfhlTvTotalReward.text = reward
                }
            } catch (e: Exception) {
                if (binding.avtCpCfhlTvTotalReward.visibility == View.VISIBLE) {
                    binding.avtCpCfhlTvTotalReward.text = "-"
                }
                LogTracer.e { "FeedMainFragment ->  feedTotalReward -> Exception { ${e.message} }" }
            }
        }
    }

    var isOptInAndShowPopButtonClick: Boolean = false

    /**
     * Routes clicks: the inquiry link opens the inquiry page, and the bubble close button hides
     * the tips for good. Any other view selects a page with animation, where the news button maps
     * to 1 and the feed button or any unknown id maps to 0.
     */
    override fun onClick(view: View?) {
        view?.let { v ->
            if (v.id == R.id.avt_cp_cfhl_feed_inquiry) {
                val context = view.context
                ZenviTecBenefitHelper.showInquiryPage(context)
            } else if (v.id == R.id.avt_cp_cfhl_iv_bubble_notify_close) {
                // Persisting false stops the success callback from fading the bubble in on later
                // visits.
                PrefRepository.Tips.showFeedTips = false
                binding.avtCpCfhlLyBubbleTips.toVisible(false)
            } else {
                val index = if (v.id == R.id.avt_cp_cfhl_button_feed) {
                    0
                } else if (v.id == R.id.avt_cp_cfhl_button_news) {
                    1
                } else {
                    0
                }
                binding.avtCpCfhlVpContent.setCurrentItem(index, true)
            }
        }
    }
}
