/*
 * Turns a Mobon JSON response into dashboard ad cards. bind reads the first "client" object for
 * its entry array, entry count, target, Mobon logo and Mobon info URL. For each entry it builds an
 * AdItem and inflates a card, then fills one of two layouts. It reports an impression and puts the
 * card into the fragment's container in place of what was there. Any exception ends the loop and
 * is only printed, so cards added before the failure stay in place.
 */
package app.dashboard.ad

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import app.databinding.FragmentNewDashboardBinding
import app.databinding.AdMobonDashboardCardBinding
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.mobon.sdk.AdItem
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewDashBoardFragment
import org.json.JSONObject

/**
 * Mobon JSON 광고를 AdItem 으로 매핑해 비타겟팅/타겟팅 카드를 채우고 대시보드 컨테이너에 넣는다.
 */
class MobonAdBinder(
    private val adJson: JSONObject,
    private val fragment: NewDashBoardFragment,
) {
    fun bind() {
        try {
            val client = adJson.getJSONArray("client").getJSONObject(0)
            val lines = client.getJSONArray("data")
            // The loop count comes from "length", not from the size of "data". For example, a
            // length of 3 with 2 data entries binds two cards, and the third getJSONObject throws
            // a JSONException that the catch below absorbs.
            val count = client.getInt("length")
            val target = client.getString("target")
            val mobonLogo = client.getString("mobonLogo")
            val mobonInfo = client.getString("mobonInfo")

            for (i in 0 until count) {
                val line = lines.getJSONObject(i)
                // AdItem receives the nullable fragment.context. The inflate call uses
                // requireContext(), which throws IllegalStateException when the fragment is
                // detached, and the catch below ends up with that exception.
                val mobon = AdItem(fragment.context, target, line)
                val adBinding = AdMobonDashboardCardBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    null,
                    false,
                )

                // If isAD is true, the code fills the non-target layout with a logo, image, title
                // and description. If it is false, it fills the target layout with an image,
                // title, price and go button. In both cases the other layout is made invisible.
                if (mobon.isAD) {
                    // A missing "img_logo" throws, which stops this card and every later entry.
                    val adLogo = line.getString("img_logo")
                    AppUtils.show2(adBinding.clMobonAdNonTarget)
                    AppUtils.setVisibilityInvisible(adBinding.clMobonAdTarget)
                    AppUtils.loadImageUrl(adBinding.ivMobonNonTargetLogo, mobonLogo)
                    AppUtils.loadImageUrl(adBinding.ivMobonAdNonTargetLogo, adLogo)
                    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    options.centerCrop()
                    // applyDefaultRequestOptions changes the defaults of the RequestManager that
                    // Glide returns for this view. It does not change only this one load, so later
                    // loads through the same manager also get disk caching and centerCrop.
                    val requests = Glide.with(adBinding.ivMobonAdNonTargetImg)
                    requests.applyDefaultRequestOptions(options)
                    requests.asDrawable().load(mobon.imgUrl)
                        .listener(null)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(adBinding.ivMobonAdNonTargetImg)
                    adBinding.tvMobonAdNonTargetTitle.text = mobon.title
                    adBinding.tvMobonAdNonTargetDesc.text = mobon.desc
                    Log.e("devtest", "비타켓팅")
                    // The Mobon logo opens mobonInfo. The ad image, the advertiser logo and the
                    // title all share one lambda that opens the entry's landingUrl.
                    adBinding.ivMobonNonTargetLogo.setOnClickListener {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mobonInfo)))
                    }
                    val openLanding = {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mobon.landingUrl)))
                    }
                    adBinding.ivMobonAdNonTargetImg.setOnClickListener { openLanding() }
                    adBinding.ivMobonAdNonTargetLogo.setOnClickListener { openLanding() }
                    adBinding.tvMobonAdNonTargetTitle.setOnClickListener { openLanding() }
                } else {
                    AppUtils.show2(adBinding.clMobonAdTarget)
                    AppUtils.setVisibilityInvisible(adBinding.clMobonAdNonTarget)
                    AppUtils.loadImageUrl(adBinding.ivMobonTargetLogo, mobonLogo)
                    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                    options.centerCrop()
                    val requests = Glide.with(adBinding.ivMobonAdTargetImg)
                    requests.applyDefaultRequestOptions(options)
                    requests.asDrawable().load(mobon.imgUrl)
                        .listener(null)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(adBinding.ivMobonAdTargetImg)
                    adBinding.tvMobonAdTargetTitle.text = mobon.title
                    adBinding.tvMobonAdTargetPrice.text = mobon.price
                    // In the target layout the landing URL opens from the go button and also from
                    // a tap anywhere on the card root. Only the Mobon logo opens mobonInfo.
                    adBinding.ivMobonTargetLogo.setOnClickListener {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mobonInfo)))
                    }
                    adBinding.btnMobonAdTargetGo.setOnClickListener {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mobon.landingUrl)))
                    }
                    adBinding.root.setOnClickListener {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mobon.landingUrl)))
                    }
                    Log.e("devtest", "타겟팅")
                }
                // The impression is reported as soon as the card is bound, before it is added. If
                // App.mobonSdk is null, no impression is sent, but the card is still shown.
                // Because the container is cleared on every pass, only the last entry's card
                // remains visible after the loop.
                App.mobonSdk?.onImpression(mobon.viewKey)
                (fragment.binding as FragmentNewDashboardBinding).container.removeAllViews()
                (fragment.binding as FragmentNewDashboardBinding).container.addView(adBinding.root)
            }
        } catch (e: Exception) {
            // Errors are only printed. The card being built at that point is never added, and the
            // container keeps whatever it held before.
            e.printStackTrace()
        }
    }
}
