/*
 * Tries a series of ad loaders in turn until one of them loads. Callers queue pairs of loader type
 * and placement ID with add, then call requestAD. That call takes the first pair, builds the
 * matching loader with this object as its callback, and asks it for an ad. A failure with any code
 * but 9999 releases that loader and tries the next pair. An empty queue sends the parameterless
 * onFailed to the owner. Only the current loader is held, and release, onResume and onPause go to
 * it alone.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialBackfillLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialNativeLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.InterstitialVideoLoader
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.rewardvideo.RewardVideoLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import java.util.LinkedList
import java.util.Queue

internal class ADQueue(
    private val activity: Activity,
    private val callback: IADQueueCallback
) : IADLoaderCallback {

    companion object {
        const val NAME = "ADQueue"
    }

    /**
     * Pending pairs in first-in, first-out order. Each pair is removed when it is tried, so a
     * later requestAD goes on from the next untried pair rather than starting over.
     */
    private val loaderQueue: Queue<Pair<ADLoaderType, String>> = LinkedList()
    /**
     * The loader now running. It is null before the first request and after any failure, and a new
     * poll replaces it without releasing the old one.
     */
    private var currentADQueue: ADLoaderBase? = null

    /**
     * The when has no else branch, so every ADLoaderType value needs a branch here.
     */
    private fun loadFactory(item: Pair<ADLoaderType, String>): ADLoaderBase {
        return when (item.first) {
            ADLoaderType.INTERSTITIAL -> createInterstitial(item.second)
            ADLoaderType.INTERSTITIAL_VIDEO -> createInterstitialVideo(item.second)
            ADLoaderType.INTERSTITIAL_NATIVE -> createInterstitialNative(item.second)
            ADLoaderType.REWARD_VIDEO -> createRewardVideo(item.second)
            ADLoaderType.INTERSTITIAL_BACKFILL -> createBackfillBanner(item.second)
        }
    }

    private fun createInterstitial(placementID: String): InterstitialLoader = InterstitialLoader(activity, placementID, adCallback = this)
    private fun createInterstitialVideo(placementID: String): InterstitialVideoLoader = InterstitialVideoLoader(activity, placementID, adCallback = this)
    private fun createInterstitialNative(placementID: String): InterstitialNativeLoader = InterstitialNativeLoader(activity, placementID, adCallback = this)
    private fun createRewardVideo(placementID: String): RewardVideoLoader = RewardVideoLoader(activity, placementID, adCallback = this)
    private fun createBackfillBanner(placementID: String): InterstitialBackfillLoader = InterstitialBackfillLoader(activity, placementID, adCallback = this)

    private fun poll() {
        // With INTERSTITIAL then REWARD_VIDEO queued, the first call builds an InterstitialLoader,
        // and the REWARD_VIDEO pair waits until that loader fails.
        val item = loaderQueue.poll()
        if (item != null) {
            currentADQueue = loadFactory(item)
            currentADQueue?.requestAD()
        } else {
            LogTracer.i { "ADQueue -> poll -> queue empty" }
            // The owner gets the parameterless onFailed here, which it can tell apart from the
            // coded onFailed sent on 9999.
            callback.onFailed()
        }
    }

    internal fun add(item: Pair<ADLoaderType, String>) {
        LogTracer.i { "ADQueue -> add -> { loaderType: ${item.first.name}, placementID: ${item.second} }" }
        loaderQueue.add(item)
    }

    internal fun add(items: List<Pair<ADLoaderType, String>>) {
        items.forEach { item ->
            LogTracer.i { "ADQueue -> add(list) -> { loaderType: ${item.first.name}, placementID: ${item.second} }" }
            loaderQueue.add(item)
        }
    }

    /**
     * Call this after add; if nothing was queued, it reports failure at once.
     */
    fun requestAD() {
        poll()
    }

    fun release() = currentADQueue?.release()

    fun onResume() = currentADQueue?.onResume()

    fun onPause() = currentADQueue?.onPause()

    override fun onLoaded() {
        // If no loader is current when a load is reported, the next pair is tried instead of
        // reporting the load.
        currentADQueue?.let {
            LogTracer.i { "ADQueue -> IADLoaderCallback -> onLoaded" }
            callback.onLoaded(adLoader = it)
        } ?: poll()
    }

    override fun onOpened() {
        LogTracer.i { "ADQueue -> IADLoaderCallback -> onOpened" }
        callback.onOpened()
    }

    override fun onClosed(completed: Boolean) {
        LogTracer.i { "ADQueue -> IADLoaderCallback -> onClosed" }
        // The completed flag from the loader is passed on unchanged to the owner's onComplete.
        callback.onComplete(completed)
    }

    override fun onFailed(errorCode: Int) {
        LogTracer.i { "ADQueue -> IADLoaderCallback -> onFailed($errorCode)" }
        // error code 9999 stops the whole queue instead of falling through to the next loader
        if (errorCode == 9999) {
            currentADQueue?.release()
            currentADQueue = null
            this.loaderQueue.clear()
            callback.onFailed(errorCode)
        } else {
            // The failed loader is released before poll creates the next one.
            currentADQueue?.release()
            currentADQueue = null
            poll()
        }
    }
}
