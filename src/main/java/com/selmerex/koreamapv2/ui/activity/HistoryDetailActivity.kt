/*
 * Shows one history entry as a list, with a toolbar menu for share links and favorites that goes
 * through an interstitial ad. onRecyclerReady reads the entry key from the launching intent and
 * prepares the ad. It then registers observers on the ViewModel's LiveData and only afterwards
 * posts the key into where, so those observers see it. The options menu reads the ViewModel's
 * current entry, the favorite value and the signed-in Firebase user each time it is prepared.
 * createShareLink depends on where holding a value and hands the short-link result to separate
 * listener objects.
 */
package com.selmerex.koreamapv2.ui.activity

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityHistoryDetailBinding
import app.history.adapter2.HistoryDetailAdapter
import app.image.AlertDialogHelper
import app.image.DialogClickListener
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.ui.listener.CopyShareLinkListener
import app.ui.listener.HistoryDetailAdListener
import app.ui.listener.HistoryDetailShareLinkListener
import app.ui.listener.HistoryDetailInfoObserver
import app.ui.listener.HistoryDetailListObserver
import app.ui.listener.HistoryDetailLoadingListener
import app.ui.listener.HistoryDetailMenuObserver
import app.ui.listener.HistoryDetailWhereObserver
import app.ui.listener.NoOpDialogListener
import app.ui.listener.NoOpFailureListener
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.HistoryDetailViewModel
import app.util.loadTestInterstitial
import app.util.styleAlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryDetailActivity : BaseListActivity<ActivityHistoryDetailBinding, BaseAdapter>() {

    /**
     * Resolved lazily by Koin and scoped to this activity; onRecyclerReady also adds it as a
     * lifecycle observer.
     */
    val viewModel: HistoryDetailViewModel by viewModel()
    /**
     * Null until onRecyclerReady builds it; the menu handlers check it before showing an ad.
     */
    var interstitialAd: InterstitialAd? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_history_detail
    }

    override fun onRecyclerReady() {
        // The enter transition stays postponed until supportStartPostponedEnterTransition is
        // called.
        supportPostponeEnterTransition()

        // A missing intent, missing extras or a missing key all give "", which later skips posting
        // where.
        val historyDetailKey = intent?.extras?.getString("key.history.detail.key", "") ?: ""

        interstitialAd = InterstitialAd(this)
        interstitialAd?.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        interstitialAd?.adListener = HistoryDetailAdListener(this)
        // Loading starts here, so a menu tap before it finishes gets the not-loaded dialog instead
        // of the ad.
        interstitialAd?.loadTestInterstitial()

        // The cast binding's toolbar becomes the action bar before setupToolbar runs.
        setSupportActionBar((binding as ActivityHistoryDetailBinding).toolbar)
        setupToolbar()

        lifecycle.addObserver(viewModel)

        // These observers are bound to this activity, so they get values only while it is started
        // and are removed when it is destroyed.
        viewModel.where.observe(this, HistoryDetailWhereObserver(this))
        viewModel.historyList.observe(this, HistoryDetailListObserver(this))
        viewModel.isFavorite.observe(this, HistoryDetailMenuObserver(this))
        viewModel.dBHistoryDetail.observe(this, HistoryDetailInfoObserver(this))

        // Posted after the observers exist; postValue delivers later on the main thread, so
        // where.value can still be null right after this line and createShareLink would then do
        // nothing.
        if (historyDetailKey.isNotEmpty()) {
            viewModel.where.postValue(HistoryDetailViewModel.Where(historyDetailKey))
        }
    }

    override fun createAdapter(): BaseAdapter {
        return HistoryDetailAdapter()
    }

    override fun onBackPressed() {
        // Runs the return transition, which finishes the activity when it ends.
        supportFinishAfterTransition()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    /**
     * Returning true lets the inflated menu show; onPrepareOptionsMenu then sets which items are
     * visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_history_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Visible only when a user is signed in and the uid equals the entry's user_id.
        val actionCreateMenuItem = menu?.findItem(R.id.action_create_link)
        actionCreateMenuItem?.let { item ->
            val userId = viewModel.dBHistoryDetail.value?.user_id
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            item.isVisible = (uid != null && uid == userId)
        }

        val actionFavoriteMenuItem = menu?.findItem(R.id.action_favorite)
        actionFavoriteMenuItem?.let { item ->
            val userId = viewModel.dBHistoryDetail.value?.user_id
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            // For example, uid "a", owner "b" and isFavorite false show favorite, and a signed-out
            // null uid also shows it; a null isFavorite hides both favorite and unfavorite.
            item.isVisible = (uid != userId) && viewModel.isFavorite.value == false
        }

        val actionUnfavoriteMenuItem = menu?.findItem(R.id.action_unfavorite)
        actionUnfavoriteMenuItem?.let { item ->
            item.isVisible = viewModel.isFavorite.value == true
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every item, handled or not, returns true, and super is not called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                return true
            }
            R.id.action_create_link -> {
                AlertDialogHelper(this).apply {
                    setMessageRes(R.string.message_create_share_link)

                    // With a loaded ad this only shows the ad; otherwise the fallback dialog's
                    // confirm button goes to HistoryDetailShareLinkListener.
                    positiveButton(R.string.ad_show) {
                        if (interstitialAd != null
                            && interstitialAd?.isLoaded == true
                        ) {
                            interstitialAd?.show()
                        } else {
                            AlertDialog.Builder(this@HistoryDetailActivity).apply {
                                setMessage(R.string.message_create_share_link_not_loaded_ad)
                                setPositiveButton(
                                    R.string.confirm,
                                    DialogClickListener(HistoryDetailShareLinkListener(this@HistoryDetailActivity))
                                )
                                setCancelable(true)
                            }.create().styleAlertDialog()
                        }
                    }

                    negativeButton(R.string.cancel, EmptyCancelListener)

                }.createDialog().styleAlertDialog()

                return true
            }
            R.id.action_favorite -> {
                AlertDialogHelper(this).apply {
                    setMessageRes(R.string.message_favorite_link)

                    positiveButton(R.string.ad_show) {
                        // The toggle runs before the ad check, so the favorite changes whether or
                        // not an ad shows.
                        viewModel.toggleFavoriteContents()

                        if (interstitialAd != null
                            && interstitialAd?.isLoaded == true
                        ) {
                            interstitialAd?.show()
                        } else {
                            AlertDialog.Builder(this@HistoryDetailActivity).apply {
                                setMessage(R.string.message_favorite_link_not_loaded_ad)
                                setPositiveButton(
                                    R.string.confirm,
                                    DialogClickListener(NoOpDialogListener)
                                )
                                setCancelable(true)
                            }.create().styleAlertDialog()
                        }
                    }

                    negativeButton(R.string.cancel, EmptyDialogListener)

                }.createDialog().styleAlertDialog()

                return true
            }
            R.id.action_unfavorite -> {
                // Unfavoriting toggles at once, with no confirmation dialog or ad.
                viewModel.toggleFavoriteContents()
                return true
            }
        }
        return true
    }

    // Builds a short dynamic link to the current history entry
    fun createShareLink() {
        // showLoading and the link request below run only if where already has a value.

        viewModel.where.value?.let { where ->
            showLoading()
            // For historyKey "abc" the long link ends in history_key=abc. The complete listener
            // runs on both success and failure, alongside whichever of the other two listeners
            // applies.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://app.example/history?history_key=${where.historyKey}"))
                .setDomainUriPrefix("https://share.example")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(packageName)
                        .build()
                )
                .buildShortDynamicLink()
                .addOnCompleteListener(
                    HistoryDetailLoadingListener(this@HistoryDetailActivity)
                ).addOnSuccessListener(
                    CopyShareLinkListener(this@HistoryDetailActivity)
                ).addOnFailureListener(
                    NoOpFailureListener()
                )
        }
    }

    companion object {

        private val INITIAL_FLAG = 0

    }
}
