/*
 * Shows either a hint tooltip or the user's profile image on the settings fragment's profile view,
 * chosen by whether profileUrl is empty. An empty URL builds a tooltip anchored below ivProfile
 * that closes on any touch or after 3000 ms. Otherwise the fragment's loading indicator is shown,
 * Glide is configured with caching and a circle crop, and the request listener hides the indicator
 * when the load succeeds or fails. No call inside run suspends; Glide loads asynchronously, so run
 * returns before the image arrives.
 */
package app.dashboard.ad

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.databinding.FragmentNewSettingBinding
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment

/**
 * Requires fragment.binding to be a FragmentNewSettingBinding; each cast below throws otherwise. Touches
 * views, so it must run on the main thread.
 */
class ProfileTooltipCoroutine(val profileUrl : String, val fragment : NewSettingFragment) {

    suspend fun run(){
        if(profileUrl.isEmpty()){
            // No profile image yet: show a hint tooltip below the profile image
            val anchor = (fragment.binding as FragmentNewSettingBinding).ivProfile
            Tooltip.Builder(fragment.requireContext())
                .anchor(anchor, 0, 0, false)
                .text(fragment.getString(R.string.setting_fragment_tooltip_profile))
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .showDuration(3000L)
                .styleId(R.style.AppTheme_Tooltip)
                .overlay(false)
                .typeface(ResourcesCompat.getFont(fragment.requireContext(), R.font.font_goyang))
                .create()
                .show(anchor, Tooltip.Gravity.BOTTOM, false)
        }else {
            // Paired with hideLoading in both listener callbacks, so the indicator is cleared on
            // success or on failure.
            fragment.showLoading()
            val ivProfile = (fragment.binding as FragmentNewSettingBinding).ivProfile
            // Receiver lambda applied to options further down: the image is cropped to a circle,
            // and the logo drawable is shown while loading, on error and for a null model.
            val applyImageOptions: RequestOptions.() -> Unit = {
                circleCrop()
                placeholder(R.drawable.ic_logo_128)
                error(R.drawable.ic_logo_128)
                fallback(R.drawable.ic_logo_128)
            }
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    fragment.hideLoading()
                    // Returning false lets Glide go on with its default handling, so the error
                    // drawable is still set on the view.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    fragment.hideLoading()
                    // Returning false lets Glide set the drawable on ivProfile itself, with the
                    // crossfade transition.
                    return false
                }
            }
            val options = RequestOptions()
            // The return values are discarded, so these calls act on options itself. ALL caches
            // both the fetched data and the decoded image on disk.
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.skipMemoryCache(false)
            applyImageOptions(options)
            val requests = Glide.with(ivProfile)
            // Default options apply to every later request from this RequestManager, not only to
            // the load below.
            requests.setDefaultRequestOptions(options)
            requests.load(profileUrl).listener(listener).transition(DrawableTransitionOptions.withCrossFade()).into(ivProfile)
        }
    }
}
