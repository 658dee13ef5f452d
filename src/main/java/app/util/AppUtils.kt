/*
 * A stateless object of helpers. @JvmStatic lets Java call them directly, and the top-level
 * extensions at the end wrap the same functions for Kotlin. Several methods are aliases that
 * delegate to one implementation, so behaviour changes belong in the delegated-to method. Intents
 * for RegionAction subtypes, province names, date text, the bitmap watermark, chooser-based mail,
 * visibility, tint and Glide loading are all handled without shared mutable state. The only inputs
 * beyond the arguments are App.isShowAd for ads and the system display density.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.region.ui.action.RegionAction
import app.ui.common.Corner
import app.ui.common.ItemsListener
import app.ui.common.WatermarkOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity
import com.selmerex.koreamapv2.renew.ui.gallery.activity.GalleryActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import com.selmerex.koreamapv2.renew.ui.region.activity.NewRegionFillColorActivity
import com.selmerex.koreamapv2.renew.vo.IListable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers shared by the screens: intents for the region actions, the province table, dates, the
 * map watermark, the feedback mail, view visibility and image loading.
 */
object AppUtils {
    /**
     * The recipient the two feedback senders pass to mailIntent.
     */
    private const val SUPPORT_MAIL = "support@app.example"

    /** Province (sido) names by the first two digits of a region code. */
    private val SIDO_NAMES = mapOf(
        "11" to "서울특별시", "21" to "부산광역시", "22" to "대구광역시", "23" to "인천광역시",
        "24" to "광주광역시", "25" to "대전광역시", "26" to "울산광역시", "29" to "세종특별자치시",
        "31" to "경기도", "32" to "강원도", "33" to "충청북도", "34" to "충청남도", "35" to "전라북도",
        "36" to "전라남도", "37" to "경상북도", "38" to "경상남도", "39" to "제주특별자치도",
    )

    /**
     * Maps each RegionAction subtype to one target and its extras. The extra keys must match what
     * the target screens read. NavAction.Back opens the system content picker for images rather
     * than an app screen. Any subtype without a branch throws IllegalArgumentException, so a new
     * action needs a case here.
     */
    @JvmStatic
    fun createIntentFor(action: RegionAction, context: Context): Intent = when (action) {
        is RegionAction.HistoryAction.Create -> Intent(context, NewHistoryEditActivity::class.java).putExtra("param_select_region", action.selectRegion)
        is RegionAction.HistoryAction.Edit -> Intent(context, NewHistoryEditActivity::class.java).putExtra("param_history_key", action.historyKey)
        is RegionAction.HistoryAction.List -> Intent(context, NewHistoryListActivity::class.java).putExtra("param_select_region", action.selectRegion)
        is RegionAction.SelectAction.Color -> Intent(context, NewRegionFillColorActivity::class.java)
            .putExtra("param_select_region_code", action.regionCode).putExtra("param_prev_select_color", action.selectColor)
        is RegionAction.UriAction.Common -> Intent(context, GalleryActivity::class.java).putExtra("PARAM_URI_LIST", action.uriList.toTypedArray())
        is RegionAction.ClearAction.ClearAll -> Intent(context, NewLoginActivity::class.java).addFlags(action.intentFlags)
        is RegionAction.MailAction.Ready -> Intent(context, PaymentActivity::class.java)
        is RegionAction.MailAction.Pending -> Intent(context, NewTermsActivity::class.java)
        is RegionAction.NavAction.Close -> Intent(context, MyInfoActivity::class.java)
        is RegionAction.HistoryAction.Dismiss -> Intent(context, NewVisitHistoryActivity::class.java)
        is RegionAction.NavAction.Back -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        else -> throw IllegalArgumentException("no screen for $action")
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached.
     */
    @JvmStatic
    fun createIntentForFragment(action: RegionAction, fragment: Fragment): Intent = createIntentFor(action, fragment.requireContext())

    /**
     * A null date gives an empty string. A new SimpleDateFormat is built per call, so no formatter
     * instance is shared between threads.
     */
    @JvmStatic
    fun formatDateKorean(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("yyyy. MM. dd", Locale.KOREA).format(date)

    /**
     * Null becomes "" and only the first two characters are looked up. A code starting "31"
     * returns the name stored under "31". A code shorter than two characters, or with an unlisted
     * prefix, returns "".
     */
    @JvmStatic
    fun getRegionNameByCode(sidoCode: String?): String = SIDO_NAMES[sidoCode.orEmpty().take(2)].orEmpty()

    /**
     * An alias of getRegionNameByCode with the same result.
     */
    @JvmStatic
    fun getRegionNameOfPrefix(code: String?): String = getRegionNameByCode(code)

    /**
     * An alias of getRegionNameByCode, also reached by the top-level and extension forms below.
     */
    @JvmStatic
    fun getRegionNameForCode(code: String?): String = getRegionNameByCode(code)

    /** Returns a copy of [bitmap] with [text] drawn in the corner the options name. */
    @JvmStatic
    fun addWatermark(context: Context, bitmap: Bitmap, text: String, options: WatermarkOptions): Bitmap {
        // The copy is mutable so the Canvas can draw on it, and the passed bitmap is left
        // unchanged. A null config falls back to ARGB_8888.
        val result = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = options.textColor
            // Setting color also sets alpha, so alpha must follow it or the opacity would be lost.
            // Opacity 0.5 gives 127, because toInt truncates 127.5.
            alpha = (options.opacity * 255).toInt()
            // The size scales with the image. A 1000 px wide bitmap with ratio 0.05 gets 50 px
            // text.
            textSize = result.width * options.textSizeToWidthRatio
            options.typeface?.let { typeface = it }
            // The shadow is centred under the glyphs, with a radius of a quarter of the text size.
            options.shadowColor?.let { setShadowLayer(textSize / 4, 0f, 0f, it) }
        }
        // Padding also scales with width, so the watermark keeps the same relative placement at
        // any resolution.
        val padding = result.width * options.paddingToWidthRatio
        // The measured bounds position the text against the chosen corner.
        val bounds = android.graphics.Rect().also { paint.getTextBounds(text, 0, text.length, it) }
        // Left corners start at the padding. Right corners end the padding away from the right
        // edge. With width 1000, text width 200 and padding 20, x is 780.
        val x = when (options.corner) {
            Corner.TOP_LEFT, Corner.BOTTOM_LEFT -> padding
            else -> result.width - bounds.width() - padding
        }
        // y is the baseline for drawText. Top corners add the text height so the glyphs sit below
        // the padding. Bottom corners put the baseline the padding above the bottom edge.
        val y = when (options.corner) {
            Corner.TOP_LEFT, Corner.TOP_RIGHT -> padding + bounds.height()
            else -> result.height - padding
        }
        // Draws only on the copy, which the method returns.
        canvas.drawText(text, x, y, paint)
        return result
    }

    /**
     * Leaves blank lines for the user's message above a separator and the ID line. A null token is
     * printed as "null" by the string template.
     */
    @JvmStatic
    fun buildFeedbackBody(token: String?): String = "\n\n\n-----\n사용자 ID: $token"

    /** Mail to support through any mail app, the fallback when Gmail can't take it. */
    @JvmStatic
    fun sendFeedbackEmailFromFragment(fragment: Fragment, title: String, token: String?) {
        // The same mail as sendFeedbackEmail, started from a fragment. The title is both the
        // subject and the chooser title.
        fragment.startActivity(Intent.createChooser(mailIntent(SUPPORT_MAIL, title, buildFeedbackBody(token)), title))
    }

    @JvmStatic
    fun sendFeedbackEmail(activity: Activity, token: String?, title: String) {
        // The parameters come in the order token then title, unlike the fragment version. Callers
        // must not swap them.
        activity.startActivity(Intent.createChooser(mailIntent(SUPPORT_MAIL, title, buildFeedbackBody(token)), title))
    }

    @JvmStatic
    fun sendEmail(activity: Activity, email: String, title: String) {
        // Sends to an arbitrary address with an empty body.
        activity.startActivity(Intent.createChooser(mailIntent(email, title, ""), title))
    }

    /**
     * ACTION_SENDTO with a "mailto:" URI limits handlers to mail apps. The recipient goes in
     * EXTRA_EMAIL as an array, as that extra requires.
     */
    private fun mailIntent(email: String, title: String, body: String) = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email)).putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body)

    /** Shows the dialog; the buttons take the theme's primary colour. */
    @JvmStatic
    fun styleAlertDialog(dialog: AlertDialog): AlertDialog = dialog.apply { show() }

    /**
     * An alias of styleAlertDialog. It shows the dialog and returns it.
     */
    @JvmStatic
    fun showDialog(dialog: AlertDialog): AlertDialog = styleAlertDialog(dialog)

    @JvmStatic
    fun loadTestBanner(adView: AdView) {
        // Requests a banner only while App.isShowAd is true. Otherwise the view loads nothing.
        if (App.isShowAd) adView.loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun loadTestInterstitial(ad: InterstitialAd) {
        // Gated on App.isShowAd in the same way as the banner.
        if (App.isShowAd) ad.loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun show(view: View) { view.visibility = View.VISIBLE }

    /**
     * Identical to show.
     */
    @JvmStatic
    fun show2(view: View) { view.visibility = View.VISIBLE }

    /**
     * GONE frees the layout space, unlike invisible, which keeps it.
     */
    @JvmStatic
    fun hide(view: View) { view.visibility = View.GONE }

    @JvmStatic
    fun invisible(view: View) { view.visibility = View.INVISIBLE }

    /**
     * Identical to invisible.
     */
    @JvmStatic
    fun setVisibilityInvisible(view: View) { view.visibility = View.INVISIBLE }

    /**
     * The default false hides the view with GONE.
     */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean = false) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the system display density rather than a context's and truncates the result. At density
     * 2.75, 3 dp gives 8 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun setTintColor(view: ImageView, color: String?) {
        // A null or empty colour leaves the current tint. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        if (!color.isNullOrEmpty()) ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(Color.parseColor(color)))
    }

    @JvmStatic
    fun setImageColor(view: ImageView, color: String?) {
        // A null or empty colour clears any filter, so a recycled view does not keep an old
        // colour.
        if (color.isNullOrEmpty()) view.clearColorFilter() else view.setColorFilter(Color.parseColor(color))
    }

    /** Hands the items to the pager's list adapter. */
    @JvmStatic
    fun setPagerItems(pager: ViewPager2, items: List<*>?) {
        (pager.adapter as? ItemsListener)?.onItemsLoaded(items.orEmpty().filterIsInstance<IListable>())
    }

    /**
     * Glide.with(view) ties requests to the lifecycle of the view's host.
     */
    @JvmStatic
    fun getGlideRequests(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        // Loads into the same view it was started from.
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadImageWithOptions(view: ImageView, uri: Uri?, centerCrop: Boolean, circleCrop: Boolean) {
        // Reassigned because each option call returns the builder to continue from.
        var request = Glide.with(view).load(uri)
        if (centerCrop) request = request.centerCrop()
        if (circleCrop) request = request.circleCrop()
        // Starts the load with whichever crops were chosen.
        request.into(view)
    }
}

// Extension forms the Kotlin callers use.
fun View.show() = AppUtils.show(this)
/**
 * The extension form of show2.
 */
fun View.show2() = AppUtils.show2(this)
/**
 * Hides the view but keeps its layout space.
 */
fun View.invisible() = AppUtils.invisible(this)
/**
 * The extension alias of setVisibilityInvisible.
 */
fun View.setVisibilityInvisible() = AppUtils.setVisibilityInvisible(this)
/**
 * Always receives a non-null date, so the empty-string case does not arise here.
 */
fun Date.formatDateKorean(): String = AppUtils.formatDateKorean(this)
/**
 * The JVM name avoids a signature clash with the top-level getRegionNameForCode(String?) below.
 * Both would otherwise compile to the same static method.
 */
@JvmName("regionNameForCode")
fun String.getRegionNameForCode(): String = AppUtils.getRegionNameForCode(this)
/**
 * A top-level form that accepts null and returns "" for it.
 */
fun getRegionNameForCode(code: String?): String = AppUtils.getRegionNameForCode(code)
/**
 * Gated by App.isShowAd through AppUtils.
 */
fun loadTestBanner(adView: AdView) = AppUtils.loadTestBanner(adView)
/**
 * The extension form, with the same App.isShowAd gate.
 */
fun InterstitialAd.loadTestInterstitial() = AppUtils.loadTestInterstitial(this)
/**
 * Shows the dialog and returns it for chaining.
 */
fun AlertDialog.styleAlertDialog(): AlertDialog = AppUtils.styleAlertDialog(this)
