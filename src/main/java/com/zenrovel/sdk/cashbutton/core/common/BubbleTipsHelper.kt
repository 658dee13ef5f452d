/*
 * Decides which guide bubble tips apply, using stored tip flags, app settings and live data
 * counts, and dismisses them. Each is* property is recomputed on every read, and hasTips is true
 * when any of them is. closeWithCondition checks the tips in its own fixed order and dismisses
 * only the first one that applies. Clearing several tips therefore takes several calls, and each
 * call re-reads the current state.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.CashUpBoxType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import org.joda.time.DateTime as b

object BubbleTipsHelper {
    const val NAME = "BubbleTipsHelper"

    /**
     * Day of the year, from 1 to 366, stored as the dismissal marker for tips shown once a day. It
     * holds no year, so the same number comes round again a year later.
     */
    private val todayForYear: Int
        get() = b().dayOfYear().get()

    /**
     * Combined receivable count from both ticket sources. For example, 2 + 1 gives 3, which is
     * enough to allow the ticket tip.
     */
    private val ticketCount: Int
        get() = AppDataStore.TicketCondition.receivableCount + AppDataStore.RvTicketCondition.receivableCount

    val hasTips: Boolean
        get() = isAttendanceBoxButtonTip || isCashButtonTip || isTicketButtonTip || isCashBoxTip || isPopPopBoxTip || isEmptyCoinTip

    /**
     * The order here differs from hasTips: the empty-coin tip is checked before the ticket tip, so
     * when both apply the empty-coin tip is cleared first.
     */
    fun closeWithCondition() {
        when {
            isAttendanceBoxButtonTip -> {
                PrefRepository.Tips.showAttendanceBoxDailyGuideTips = false
                // The attendance tip is closed in two ways: its daily flag is turned off and
                // today's day number is recorded.
                PrefRepository.Tips.showAttendanceBoxTipDateTime = todayForYear
            }

            isCashButtonTip -> {
                PrefRepository.Tips.showCashButtonFirstGuideTips = false
            }

            isEmptyCoinTip -> {
                // The empty-coin tip is closed by setting its stored count to zero rather than by
                // turning off a boolean.
                PrefRepository.Tips.showDashBoardEmptyCoinTipsCount = 0
            }

            isTicketButtonTip -> {
                PrefRepository.Tips.showCashTicketFirstGuideTips = false
            }

            isCashBoxTip -> {
                PrefRepository.Tips.showCashBoxTipsDateTime = todayForYear
            }

            isPopPopBoxTip -> {
                PrefRepository.Tips.showPopPopBoxTipDateTime = todayForYear
            }

            else -> {}
        }
    }

    val isCashButtonTip: Boolean
        get() = PrefRepository.Tips.showCashButtonFirstGuideTips && PrefRepository.Account.coin > 0

    /**
     * Needs a balance of exactly zero and an attendance box that is not available. The attendance
     * tip needs the same zero balance but an available box, so these two tips never apply at once.
     */
    val isEmptyCoinTip: Boolean
        get() = PrefRepository.Tips.hasShowEmptyCoinTips && AppDataStore.Coin.balance == 0 && AppDataStore.AttendanceBox.isAvailable.not()

    val isTicketButtonTip: Boolean
        get() = PrefRepository.Ticket.use && PrefRepository.Tips.showCashTicketFirstGuideTips && ticketCount > 0

    /**
     * The cash box and pop-pop box tips also require the current cash-up button type to match.
     * Because that type holds one value, at most one of these two tips applies at a time.
     */
    val isCashBoxTip: Boolean
        get() = PrefRepository.Tips.showCashBoxTips
                && AppConstants.Setting.CashBox.useCashBox && AppDataStore.CashBox.isAvailable
                && AppDataStore.CashUpButton.type == CashUpBoxType.CASH_BOX

    val isPopPopBoxTip: Boolean
        get() = PrefRepository.Tips.showPopPopBoxTips
                && AppConstants.Setting.PopPopBox.usePopPopBox && AppDataStore.PopPopBox.isAvailable
                && AppDataStore.CashUpButton.type == CashUpBoxType.POPPOP_BOX


    val isAttendanceBoxButtonTip: Boolean
        get() = (
                PrefRepository.Tips.showAttendanceBoxTips && AppConstants.Setting.AttendanceBox.useAttendanceBox
                        && AppDataStore.AttendanceBox.isAvailable && AppDataStore.Coin.balance == 0
                        && PrefRepository.Tips.showAttendanceBoxDailyGuideTips
                )

}
