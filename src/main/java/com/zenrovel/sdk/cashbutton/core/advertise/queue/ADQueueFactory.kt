/*
 * Builds ad queues for five placement groups, each with an open and a close case. createADQueue
 * creates an ADQueue bound to the caller's activity and callback. When the stored account is
 * age-verified, it hands the queue one list of loader-type and placement-ID pairs, picked by
 * ADQueueType. Each private builder reads one placement group from
 * AppConstants.Setting.Advertise.placement and pairs its fields with loader types in a fixed
 * order. Open lists have four entries and close lists have two.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue

import android.app.Activity

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * A stateless factory whose only shared input is the age-verified flag read through
 * PrefRepository.
 */
internal object ADQueueFactory {
    /**
     * Each of the five groups has an OPEN and a CLOSE value. A new value needs a new branch in
     * createADQueue, because its when is used as an expression with no else.
     */
    enum class ADQueueType {
        TICKET_OPEN,
        TICKET_CLOSE,
        RV_TICKET_OPEN,
        RV_TICKET_CLOSE,
        CASH_BOX_OPEN,
        CASH_BOX_CLOSE,
        POP_POP_BOX_OPEN,
        POP_POP_BOX_CLOSE,
        ATTENDANCE_BOX_OPEN,
        ATTENDANCE_BOX_CLOSE,
        ;
    }

    /**
     * The queue is created and returned even when nothing is added. add is called at most once,
     * with the single list for the requested type.
     */
    fun createADQueue(
        activity: Activity,
        adQueueType: ADQueueType,
        callback: IADQueueCallback,
    ) = ADQueue(
        activity = activity,
        callback = callback,
    ).apply {
        // ads are queued only for age-verified accounts; otherwise the queue stays empty
        if (isVerified()) {
                // Pairs reach add in list order. For example, CASH_BOX_CLOSE passes INTERSTITIAL
                // with interstitialCloseSSP first, then INTERSTITIAL_NATIVE with
                // interstitialCloseNative.
                add(
                when (adQueueType) {
                    ADQueueType.TICKET_OPEN -> makeQueueTouchTicketOpen()
                    ADQueueType.TICKET_CLOSE -> makeQueueTouchTicketClose()
                    ADQueueType.RV_TICKET_OPEN -> makeQueueVideoTicketOpen()
                    ADQueueType.RV_TICKET_CLOSE -> makeQueueVideoTicketClose()
                    ADQueueType.CASH_BOX_OPEN -> makeQueueCashBoxOpen()
                    ADQueueType.CASH_BOX_CLOSE -> makeQueueCashBoxClose()
                    ADQueueType.POP_POP_BOX_OPEN -> makeQueuePopPopBoxOpen()
                    ADQueueType.POP_POP_BOX_CLOSE -> makeQueuePopPopBoxClose()
                    ADQueueType.ATTENDANCE_BOX_OPEN -> makeQueueAttendanceBoxOpen()
                    ADQueueType.ATTENDANCE_BOX_CLOSE -> makeQueueAttendanceBoxClose()
                }
            )
        }
    }

    /**
     * The flag is read on every call, so it reflects its value at the moment each queue is
     * created.
     */
    private fun isVerified(): Boolean = PrefRepository.Account.ageVerified

    /**
     * Every open builder except the rvTicket one has this shape: INTERSTITIAL_VIDEO, then
     * INTERSTITIAL (SSP), INTERSTITIAL_NATIVE and INTERSTITIAL_BACKFILL, each paired with the
     * matching field of one group.
     */
    private fun makeQueueTouchTicketOpen(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.cashTicket
        return listOf(
            ADLoaderType.INTERSTITIAL_VIDEO to adPlacement.interstitialOpenVideo,
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialOpenSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialOpenNative,
            ADLoaderType.INTERSTITIAL_BACKFILL to adPlacement.interstitialOpenBackfill,
        )
    }

    /**
     * Every close builder returns only two entries, SSP interstitial then native, with no video or
     * backfill entry.
     */
    private fun makeQueueTouchTicketClose(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.cashTicket
        return listOf(
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialCloseSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialCloseNative,
        )
    }

    /**
     * Unlike the other open builders, this one pairs REWARD_VIDEO, not INTERSTITIAL_VIDEO, with
     * the group's interstitialOpenVideo placement.
     */
    private fun makeQueueVideoTicketOpen(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.rvTicket
        return listOf(
            ADLoaderType.REWARD_VIDEO to adPlacement.interstitialOpenVideo,
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialOpenSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialOpenNative,
            ADLoaderType.INTERSTITIAL_BACKFILL to adPlacement.interstitialOpenBackfill,
        )
    }

    /**
     * The same two-entry close shape, read from the rvTicket group.
     */
    private fun makeQueueVideoTicketClose(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.rvTicket
        return listOf(
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialCloseSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialCloseNative,
        )
    }

    /**
     * The four-entry open list, read from the cashBox group.
     */
    private fun makeQueueCashBoxOpen(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.cashBox
        return listOf(
            ADLoaderType.INTERSTITIAL_VIDEO to adPlacement.interstitialOpenVideo,
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialOpenSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialOpenNative,
            ADLoaderType.INTERSTITIAL_BACKFILL to adPlacement.interstitialOpenBackfill,
        )
    }

    /**
     * The two-entry close list for the cashBox group.
     */
    private fun makeQueueCashBoxClose(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.cashBox
        return listOf(
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialCloseSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialCloseNative,
        )
    }

    /**
     * The four-entry open list, read from the poppopBox group.
     */
    private fun makeQueuePopPopBoxOpen(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.poppopBox
        return listOf(
            ADLoaderType.INTERSTITIAL_VIDEO to adPlacement.interstitialOpenVideo,
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialOpenSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialOpenNative,
            ADLoaderType.INTERSTITIAL_BACKFILL to adPlacement.interstitialOpenBackfill,
        )
    }

    /**
     * The two-entry close list for the poppopBox group.
     */
    private fun makeQueuePopPopBoxClose(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.poppopBox
        return listOf(
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialCloseSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialCloseNative,
        )
    }

    /**
     * The four-entry open list, read from the attendanceBox group.
     */
    private fun makeQueueAttendanceBoxOpen(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.attendanceBox
        return listOf(
            ADLoaderType.INTERSTITIAL_VIDEO to adPlacement.interstitialOpenVideo,
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialOpenSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialOpenNative,
            ADLoaderType.INTERSTITIAL_BACKFILL to adPlacement.interstitialOpenBackfill,
        )
    }

    /**
     * The two-entry close list for the attendanceBox group.
     */
    private fun makeQueueAttendanceBoxClose(): List<Pair<ADLoaderType, String>> {
        val adPlacement = AppConstants.Setting.Advertise.placement.attendanceBox
        return listOf(
            ADLoaderType.INTERSTITIAL to adPlacement.interstitialCloseSSP,
            ADLoaderType.INTERSTITIAL_NATIVE to adPlacement.interstitialCloseNative,
        )
    }
}
