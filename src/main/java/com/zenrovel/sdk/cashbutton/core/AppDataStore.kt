/*
 * Keeps the server's last answers in mutable in-memory fields and refreshes each part with an
 * asynchronous API call whose callback writes the fields, then calls the caller's callback. The
 * syncs with inline callbacks call the caller's callback on failure too and keep the old values,
 * so callers can chain on them either way. Some parts also persist values to PrefRepository or
 * send a Flower action after the callback. The dispatcher methods can be called repeatedly: they
 * compare the current yyyyMMddHH hour with a stored mark and resync only when it differs or has
 * been reached.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.base.CashUpBoxType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAttendanceBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCashBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiPopPopBox
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import org.joda.time.DateTime
import java.util.LinkedList
import java.util.Queue

/**
 * What the server last told the SDK, kept in memory, and the calls that refresh each part.
 */
internal object AppDataStore {

    /** The current hour as yyyyMMddHH, the step of the dispatcher's resyncs. */
    private val currentHour: Long get() = DateTime().toString("yyyyMMddHH").toLong()

    object AppSettings {
        // The callback runs on failure too, with the previous settings kept.
        fun synchronization(callback: () -> Unit = {}) {
            ApiApp.getSettings(response = object : IEnvelopeCallback<ResSettings> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.e { "AppDataStore#AppSettings -> synchronization -> onFailure -> ${failure.rawValue}" }
                    callback()
                }

                override fun onSuccess(success: ResSettings) {
                    // Values must be replaced first: the reads below go through
                    // AppConstants.Setting and would otherwise copy the old settings into
                    // PrefRepository.
                    AppConstants.Setting.values = success.settings
                    PrefRepository.AppInfo.name = AppConstants.Setting.AppInfo.name
                    PrefRepository.BuzzBenefit.feedUnitID = AppConstants.Setting.Advertise.network.zenvitec.feedUnitID
                    PrefRepository.BuzzBenefit.popUnitID = AppConstants.Setting.Advertise.network.zenvitec.popUnitID
                    PrefRepository.PopPopBox.usePopPopBox = AppConstants.Setting.PopPopBox.usePopPopBox
                    callback()
                }
            })
        }
    }

    object Advertise {
        val usePrivateDns: Boolean get() = AppConstants.Setting.Advertise.usePrivateDns
    }

    object AttendanceBox {
        var isAvailable: Boolean = false
            @JvmName("isAvailableValue") get
        fun isAvailable(): Boolean = isAvailable
        var showInterstitial: Boolean = false

        fun synchronization(callback: () -> Unit = {}) {
            ApiAttendanceBox.getAttendanceBoxUser(object : IEnvelopeCallback<ResAttendanceBoxUser> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback()
                }

                override fun onSuccess(success: ResAttendanceBoxUser) {
                    // Computed before the assignment so the Flower action fires only when
                    // availability turns from false to true, including the first success after
                    // start, since isAvailable starts false.
                    val changed = isAvailable != success.isAvailable
                    isAvailable = success.isAvailable
                    showInterstitial = success.showInterstitial
                    callback()
                    // Sent after the caller's callback has run.
                    if (changed && isAvailable) Flower.send(Flower.ACTION_NAME_ATTENDANCE_BOX_AVAILABLE)
                }
            })
        }
    }

    object CashBox {
        var isAvailable: Boolean = false
            @JvmName("isAvailableValue") get
        fun isAvailable(): Boolean = isAvailable
        var isFirst: Boolean = false
            @JvmName("isFirstValue") get
        fun isFirst(): Boolean = isFirst
        var showInterstitial: Boolean = false

        fun synchronization(callback: () -> Unit = {}) {
            ApiCashBox.getCashBoxUser(object : IEnvelopeCallback<ResCashBoxUser> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback()
                }

                override fun onSuccess(success: ResCashBoxUser) {
                    // Unlike AttendanceBox, a change here sends no Flower action.
                    isAvailable = success.isAvailable
                    isFirst = success.isFirst
                    showInterstitial = success.showInterstitial
                    callback()
                }
            })
        }
    }

    object PopPopBox {
        var isAvailable: Boolean = false
            @JvmName("isAvailableValue") get
        fun isAvailable(): Boolean = isAvailable
        var isFirst: Boolean = false
            @JvmName("isFirstValue") get
        fun isFirst(): Boolean = isFirst
        var showInterstitial: Boolean = false
        /**
         * Hour mark set only by setTimeChecker; 0 until then, which no yyyyMMddHH value equals.
         */
        private var syncTime = 0L

        fun setTimeChecker() {
            syncTime = currentHour
        }

        /**
         * The response is handled by PopPopBoxSyncCallback, which receives the caller's callback.
         */
        fun synchronization(callback: () -> Unit = PopPopBoxSyncNoOp()) {
            ApiPopPopBox.getPopPopBoxUser(PopPopBoxSyncCallback(callback))
        }

        /** Resyncs once an hour while the app is in the foreground. */
        fun synchronizationFromDispatcher() {
            LogTracer.i(PopPopBoxDispatchLog(currentHour, syncTime))
            // Until setTimeChecker records the current hour every call resyncs, and again once the
            // hour moves on.
            if (currentHour != syncTime) {
                // isAvailable is read when the sync callback runs, so the action is sent whenever
                // the box is available, not only on a change as with AttendanceBox.
                synchronization { if (isAvailable) Flower.send(Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE) }
            }
        }
    }

    object Cash {
        /**
         * Moves ahead of the server through plus and is overwritten by the next successful
         * synchronization.
         */
        var balance: Int = 0
        /**
         * The function is renamed to balanceOf for the JVM because getBalance is already the
         * property's getter.
         */
        @JvmName("balanceOf")
        fun getBalance(): Int = balance

        /** Adds to the shown balance before the server confirms it. */
        operator fun plus(value: Int): Int {
            // Example: balance 100, then Cash + 20 stores and returns 120.
            balance += value
            return balance
        }

        /** Reads the cash balance and the coins; the callback gets both. */
        fun synchronization(callback: (Int, Int) -> Unit = { _, _ -> }) {
            // Two chained calls: the coin request starts only after the cash balance arrives.
            ApiCash.getBalance(object : IEnvelopeCallback<ResCashBalance> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // Cash request failed: coins are not requested and the callback gets the
                    // cached pair.
                    callback(balance, Coin.balance)
                }

                override fun onSuccess(success: ResCashBalance) {
                    balance = success.balance
                    ApiCash.getButton(object : IEnvelopeCallback<ResCoinBalance> {
                        override fun onFailure(failure: EnvelopeFailure) {
                            // Coin request failed: balance is already updated while Coin.balance
                            // keeps its old value.
                            callback(balance, Coin.balance)
                        }

                        override fun onSuccess(success: ResCoinBalance) {
                            Coin.balance = success.coin
                            // Coins are also persisted, unlike the cash balance.
                            PrefRepository.Account.coin = success.coin
                            callback(balance, Coin.balance)
                            // CASH_UPDATE is sent only when both requests succeed, and after the
                            // callback.
                            Flower.send(Flower.ACTION_NAME_CASH_UPDATE)
                        }
                    })
                }
            })
        }
    }

    object Coin {
        /**
         * Written by Cash.synchronization and passed back through its callbacks.
         */
        var balance: Int = 0
    }

    object CashUpButton {
        var type: CashUpBoxType = CashUpBoxType.CASH_BOX
    }

    object Ticket {
        var quantity: Int = 0
        fun synchronization(callback: () -> Unit = TicketSyncNoOp()) {
            // With tickets off no request is made, quantity keeps its value and the callback runs
            // at once.
            if (!PrefRepository.Ticket.use) {
                LogTracer.i(TicketSyncCountLog)
                callback()
                return
            }
            // Asks for the count of the single cashTicket item; TicketSyncCallback handles the
            // answer.
            ApiInventory.getTicketCount(arrayOf(TicketCondition.ITEM_ID), TicketSyncCallback(callback))
        }
    }

    object TicketCondition {
        const val ITEM_ID = "cashTicket"
        var receivableCount: Int = 0
    }

    object RvTicketCondition {
        const val ITEM_ID = "rvTicket"
        var receivableCount: Int = 0
        /**
         * Hour mark of setTimeChecker, 0 until it runs.
         */
        private var conditionTime = 0L

        fun setTimeChecker() {
            conditionTime = currentHour
        }

        fun synchronization(callback: (Int) -> Unit = RvTicketRequestNoOp()) {
            // RvTicketRequestCallback handles the answer and receives the caller's callback.
            ApiInventory.getTicket(ITEM_ID, 2, RvTicketRequestCallback(callback))
        }

        fun synchronizationFromDispatcher() {
            LogTracer.i(RvTicketDispatchLog(currentHour, conditionTime))
            // Both must hold: tickets are on, and the hour differs from the last mark; the
            // dispatcher passes no callback of its own.
            if (PrefRepository.Ticket.use && currentHour != conditionTime) {
                synchronization()
            }
        }
    }

    object OfferwallTab {
        fun synchronization(callback: () -> Unit) {
            ApiAdvertising.getOfferwallTabs(OfferwallTabSynchronizationCallback(callback))
        }

        /** The tabs are fetched again at noon and at midnight. */
        fun synchronizationFromDispatcher() {
            // Builds the same yyyyMMddHH number as currentHour and compares it with the
            // PrefRepository mark, so every call resyncs while the stored mark is at or before the
            // current hour.
            if (DateTime().toString("yyyyMMddHH").toLong() >= PrefRepository.OfferWall.conditionTime) {
                synchronization {}
            }
        }
    }

    object AppPopups {
        /**
         * Order is the server's order with hidden popups left out.
         */
        val popupQueues: Queue<PopupItemEntity> = LinkedList()

        fun synchronization(callback: () -> Unit = {}) {
            ApiSupport.getPopups(object : IEnvelopeCallback<ResPopup> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback()
                }

                override fun onSuccess(success: ResPopup) {
                    // Cleared before refilling so a sync never duplicates entries; on failure the
                    // old queue stays.
                    popupQueues.clear()
                    // Popups that PrefRepository.PopupNotice marks hidden are skipped.
                    success.popups.filterNot { PrefRepository.PopupNotice.isHidden(it.popupID) }.forEach { popupQueues.add(it) }
                    callback()
                }
            })
        }
    }

    object DashBoard {
        var guideMessage: String = ""
        /**
         * Hex color strings: white background and black text until set.
         */
        var guideMessageBgColor: String = "#ffffff"
        var guideMessageTextColor: String = "#000000"
    }

    object Exchange {
        var isAvailable: Boolean = false
        var customErrorMessage: String = ""
        var exchangeTransactionID: String = ""
    }
}
