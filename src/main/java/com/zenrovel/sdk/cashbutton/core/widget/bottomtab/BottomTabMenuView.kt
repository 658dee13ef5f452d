/*
 * Five-tab bottom menu that shows which tab is selected and which tabs carry a new mark, and
 * reports taps to a callback. A tap clears that tab's IsNew flag in PrefRepository and hides its
 * mark if the flag was set, then assigns currentTab, whose setter repaints icons and label colours
 * only when the value changes, and finally calls callback.onSelected. The news tab differs: all of
 * that runs only inside the lambda handed to AgeVerifyHelper.ageVerify. bindTabOnMark reads the
 * same flags to set every mark at once.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentBottomMenuBinding

internal class BottomTabMenuView constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    private val binding = AvtcbLyComponentBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives onSelected after each tap; when it is null, taps still update the view.
     */
    var callback: IBottomTabCallback? = null
    /**
     * A change repaints the tabs, while assigning the current value again does nothing: tapping
     * the already selected tab leaves the icons as they are, but onSelected still fires.
     */
    var currentTab: BottomTabMenuType = BottomTabMenuType.NONE
        set(value) {
            if (field != value) {
                field = value
                this.bindTabMenuStatus(value)
            }
        }

    /**
     * Grey for unselected tab labels, near-black for the selected one.
     */
    private val tabTextColorOff = Color.parseColor("#757575")
    private val tabTextColorOn = Color.parseColor("#212121")

    init {
        binding.avtCpCbmlLyTabMenuOfferwall.setOnClickListener(this)
        binding.avtCpCbmlLyTabMenuNewsPick.setOnClickListener(this)
        binding.avtCpCbmlLyTabMenuPick.setOnClickListener(this)
        binding.avtCpCbmlLyTabMenuInventory.setOnClickListener(this)
        binding.avtCpCbmlLyTabMenuMore.setOnClickListener(this)

        this.bindTabOnMark()
        // Called directly because the setter only reacts to changes and currentTab starts as NONE;
        // with NONE the when below matches no tab, so all five start in their off state.
        this.bindTabMenuStatus(currentTab)
    }

    /**
     * Resets all five icons and labels to off, then switches on only the tab matching selectTab,
     * so at most one tab is highlighted.
     */
    private fun bindTabMenuStatus(selectTab: BottomTabMenuType) {
        binding.avtCpCbmlIvTabMenuOfferwall.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_off)
        binding.avtCpCbmlTvTabMenuOfferwall.setTextColor(tabTextColorOff)

        binding.avtCpCbmlIvTabMenuNewsPick.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_off)
        binding.avtCpCbmlTvTabMenuNewsPick.setTextColor(tabTextColorOff)

        binding.avtCpCbmlIvTabMenuUse.setImageResource(R.drawable.avtcb_vd_tab_menu_use_off)
        binding.avtCpCbmlTvTabMenuUse.setTextColor(tabTextColorOff)

        binding.avtCpCbmlIvTabMenuInventory.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_off)
        binding.avtCpCbmlTvTabMenuInventory.setTextColor(tabTextColorOff)

        binding.avtCpCbmlIvTabMenuMore.setImageResource(R.drawable.avtcb_vd_tab_menu_more_off)
        binding.avtCpCbmlTvTabMenuMore.setTextColor(tabTextColorOff)

        when (selectTab) {
            BottomTabMenuType.OFFERWALL -> {
                binding.avtCpCbmlIvTabMenuOfferwall.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on)
                binding.avtCpCbmlTvTabMenuOfferwall.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.NEWS -> {
                binding.avtCpCbmlIvTabMenuNewsPick.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on)
                binding.avtCpCbmlTvTabMenuNewsPick.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.USE -> {
                binding.avtCpCbmlIvTabMenuUse.setImageResource(R.drawable.avtcb_vd_tab_menu_use_on)
                binding.avtCpCbmlTvTabMenuUse.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.INVENTORY -> {
                binding.avtCpCbmlIvTabMenuInventory.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on)
                binding.avtCpCbmlTvTabMenuInventory.setTextColor(tabTextColorOn)
            }
            BottomTabMenuType.MORE -> {
                binding.avtCpCbmlIvTabMenuMore.setImageResource(R.drawable.avtcb_vd_tab_menu_more_on)
                binding.avtCpCbmlTvTabMenuMore.setTextColor(tabTextColorOn)
            }
            else -> {
            }
        }
    }

    /**
     * Public so callers can refresh the new marks after the stored flags change; each mark is
     * visible exactly when its flag is true.
     */
    fun bindTabOnMark() {
        PrefRepository.IsNew.let {
            binding.avtCpCbmlVwTabMenuOfferwallNew.visibility = if (it.offerwall) View.VISIBLE else View.GONE
            binding.avtCpCbmlVwTabMenuNewsPickNew.visibility = if (it.newsPick) View.VISIBLE else View.GONE
            binding.avtCpCbmlVwTabMenuUseNew.visibility = if (it.pick) View.VISIBLE else View.GONE
            binding.avtCpCbmlVwTabMenuInventoryNew.visibility = if (it.inventory) View.VISIBLE else View.GONE
            binding.avtCpCbmlVwTabMenuMoreNew.visibility = if (it.more) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clicks are routed by view id; the pick layout maps to the USE tab, its Use views and the
     * pick flag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_cbml_ly_tab_menu_offerwall -> {
                PrefRepository.IsNew.let {
                    // The flag is written only while still set, so repeat taps skip the write.
                    if (it.offerwall) {
                        it.offerwall = false
                        binding.avtCpCbmlVwTabMenuOfferwallNew.visibility = View.GONE
                    }
                }
                // Set before notifying so the callback sees the new value, e.g. tapping Offerwall
                // from NONE highlights Offerwall and then passes OFFERWALL to onSelected.
                this.currentTab = BottomTabMenuType.OFFERWALL
                callback?.onSelected(this.currentTab)
            }
            R.id.avt_cp_cbml_ly_tab_menu_news_pick -> {
                // Clearing the mark, switching the tab and notifying all happen only when
                // ageVerify runs this lambda; the callback used inside it is this class's
                // property.
                AgeVerifyHelper.ageVerify(context, callback = {
                    PrefRepository.IsNew.let {
                        if (it.newsPick) {
                            it.newsPick = false
                            binding.avtCpCbmlVwTabMenuNewsPickNew.visibility = View.GONE
                        }
                    }
                    this.currentTab = BottomTabMenuType.NEWS
                    callback?.onSelected(this.currentTab)
                })
            }
            R.id.avt_cp_cbml_ly_tab_menu_pick -> {
                PrefRepository.IsNew.let {
                    if (it.pick) {
                        it.pick = false
                        binding.avtCpCbmlVwTabMenuUseNew.visibility = View.GONE
                    }
                }
                this.currentTab = BottomTabMenuType.USE
                callback?.onSelected(this.currentTab)
            }
            R.id.avt_cp_cbml_ly_tab_menu_inventory -> {
                PrefRepository.IsNew.let {
                    if (it.inventory) {
                        it.inventory = false
                        binding.avtCpCbmlVwTabMenuInventoryNew.visibility = View.GONE
                    }
                }
                this.currentTab = BottomTabMenuType.INVENTORY
                callback?.onSelected(this.currentTab)
            }
            R.id.avt_cp_cbml_ly_tab_menu_more -> {
                PrefRepository.IsNew.let {
                    if (it.more) {
                        it.more = false
                        binding.avtCpCbmlVwTabMenuMoreNew.visibility = View.GONE
                    }
                }
                this.currentTab = BottomTabMenuType.MORE
                callback?.onSelected(this.currentTab)
            }
            else -> {
            }
        }
    }
}
