/*
 * Handles a tap on a news row. Once the age check passes, it fetches the article, opens its URL in
 * another app, and asks once for a reward. Whether to ask depends on the locally stored set of
 * rewarded IDs, which grows only after the server accepts a reward request. Failures show a toast
 * and change nothing.
 */
package com.zenrovel.sdk.cashbutton.ui.newspick

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNews
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNews

/**
 * A news row: after the age check, opens the article and asks for its reward once
 * (POST /news/reward); rewarded articles are kept in PrefRepository.NewsPick.rewarded.
 */
internal class ItemClickListener(
    private val holder: NewsPickMainFragment.NewsPickListAdapter.ItemViewHolder,
    private val item: NewsItemEntity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The row's context must be an Activity; otherwise the tap does nothing.
        val activity = holder.itemView.context as? Activity ?: return
        AgeVerifyHelper.ageVerify(context = activity, callback = {
            ApiNews.getNews(item.newsID, object : IEnvelopeCallback<ResNews> {
                override fun onFailure(failure: EnvelopeFailure) {
                    failure.showToast(activity)
                }

                override fun onSuccess(success: ResNews) {
                    // An empty URL opens nothing, but the reward is still requested below.
                    if (success.url.isNotEmpty()) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(success.url)))
                    }
                    // An article already in the set is not requested again, even on later taps.
                    if (!PrefRepository.NewsPick.rewarded.contains(item.newsID)) requestReward(activity)
                }
            })
        })
    }

    private fun requestReward(activity: Activity) {
        ApiNews.postNewsReward(item.newsID, object : IEnvelopeCallback<ResNews> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showToast(activity)
            }

            override fun onSuccess(success: ResNews) {
                // A new set is assigned back through the property setter rather than mutated in
                // place. The ID is stored even when the reward is 0.
                PrefRepository.NewsPick.rewarded = PrefRepository.NewsPick.rewarded + item.newsID
                // A reward of 0 records the article silently; a reward of 10 shows a toast with 10
                // in it.
                if (success.reward > 0) activity.showToast("${success.reward} 캐시가 적립되었어요")
            }
        })
    }
}
