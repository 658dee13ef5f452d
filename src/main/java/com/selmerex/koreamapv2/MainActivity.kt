/*
 * Hosts a WebView that loads a bundled HTML map and drives it from native code. The page calls
 * back through MapBridge (onReady, onLoadingFinished, onRegionClick and the screen-size getters),
 * while view-model LiveData and RxBus region events push work back toward the page. setupViews
 * wires the toolbar, drawer, ads, the Firebase auth listener and the bus subscriptions, and
 * onDestroy undoes the ad, auth and bus registrations. Saving the map takes two steps: the options
 * menu asks for storage permission with request code 3030, and the permission callback writes the
 * WebView's drawing cache to the public Pictures folder as a JPEG.
 */
package com.selmerex.koreamapv2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity
import com.selmerex.koreamapv2.viewmodel.MainViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import bus.rx.RxBus
import bus.rx.RxBusProvider
import app.databinding.ActivityMainBinding
import app.ui.base.BaseBindingActivity
import app.ui.region.RegionBottomSheetFragment
import app.webbridge.MapBridge
import app.util.AppUtils
import app.data.RegionLoader
import app.media.MediaScanner
import app.image.AlertType
import app.image.DialogClickListener
import app.region.event.AddRegionEvent
import app.region.event.DeleteRegionEvent
import app.region.event.DeleteRegionOnlyMapEvent
import app.di.LoginStateListener
import app.di.ColorDeleteConsumer
import app.di.CopyTextClickListener
import app.di.DrawerNavigationListener
import app.di.DrawerToggleClickListener
import app.di.HistoryDetailIntentExtras
import app.di.MainAdListener
import app.di.MapWebChromeClient
import app.di.MergeNoticeDialogRunnable
import app.di.RegionDeleteConsumer
import app.di.RegionDetailClickListener
import app.di.RegionInsertConsumer
import app.di.ScrollWebViewRunnable
import app.di.SelectAllRegionsRunnable
import app.di.UrlLoadObserver
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseBindingActivity<ActivityMainBinding>(), MapBridge.Listener {

    /**
     * Created, given MainAdListener and loaded in setupViews; null before that runs.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Assigned only in setupViews, and onDestroy reads it, so setupViews must run first.
     */
    lateinit var bus: RxBus
    val viewModel: MainViewModel by viewModel()
    /**
     * The same instance is added in setupViews and removed in onDestroy; removal matches by
     * instance, so reassigning it in between would leave the first listener attached.
     */
    var authStateListener: FirebaseAuth.AuthStateListener = LoginStateListener(this)

    /**
     * Vertical offset the map is scrolled to once the page has loaded (ScrollWebViewRunnable);
     * the map starts at its top.
     */
    var mapScrollY = 0

    /**
     * The drawer's contact item mails this address.
     */
    val appConfig = AppConfig("support@app.example")

    class AppConfig(@JvmField val contactEmail: String?)

    /**
     * Stateless shared action that only dismisses the dialog, used for the permission dialog's
     * cancel-labelled button.
     */
    object DialogDismissAction : (DialogInterface) -> Unit {
        override fun invoke(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The URL observer is attached and the page load is started before viewModel.init() runs, and
     * the bus subscriptions are registered last.
     */
    override fun setupViews() {
        // The loading indicator stays up until the page reports onLoadingFinished.
        showLoading()
        viewModel.getCallJavascript().observe(this, UrlLoadObserver(this))
        AppUtils.loadTestBanner(binding.adView)
        interstitialAd = InterstitialAd(this).apply {
            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        }
        interstitialAd?.adListener = MainAdListener(this)
        interstitialAd?.let { AppUtils.loadTestInterstitial(it) }
        // 이벤트 버스 인스턴스
        bus = RxBusProvider.instance
        RegionLoader(this).execute()
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayShowHomeEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(false)
                it.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp)
                // The toolbar's up arrow is replaced by a menu icon, and its click goes to
                // DrawerToggleClickListener instead of up navigation.
                toolbar.setNavigationOnClickListener(DrawerToggleClickListener(this))
            }
            // The header's uid view copies text on click; its label is set at the end of setup.
            navView.getHeaderView(0).findViewById<TextView>(R.id.uid).apply {
                setOnClickListener(CopyTextClickListener(this@MainActivity))
            }
            navView.setNavigationItemSelectedListener(DrawerNavigationListener(this@MainActivity))
            fab.setOnClickListener(RegionDetailClickListener(this@MainActivity))
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = true
                    domStorageEnabled = true
                    allowContentAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    displayZoomControls = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = true
                    setSupportZoom(true)
                    allowUniversalAccessFromFileURLs = true
                    allowFileAccessFromFileURLs = true
                }
                // Asks for the smallest initial scale; with overview mode and a wide viewport the
                // whole map page starts zoomed out to fit.
                setInitialScale(1)
                // Page scripts reach MapBridge under this name, and MapBridge reports back to this
                // activity as its Listener.
                addJavascriptInterface(MapBridge(this@MainActivity, this@MainActivity), "sample_korea_map_v2")
                webChromeClient = MapWebChromeClient()
                webViewClient = WebViewClient()
                // Remote WebView debugging is turned on only for debuggable builds.
                WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                loadUrl("file:///android_asset/map.html")
            }
            viewModel.init()
            FirebaseAuth.getInstance().apply {
                addAuthStateListener(authStateListener)
            }
            // Each subscription is registered against this activity, and onDestroy looks it up
            // under MainActivity::class.java to dispose it.
            bus.register(this@MainActivity, bus.subscribe(AddRegionEvent::class.java, RegionInsertConsumer(this@MainActivity)))
            bus.register(this@MainActivity, bus.subscribe(DeleteRegionEvent::class.java, RegionDeleteConsumer(this@MainActivity)))
            bus.register(this@MainActivity, bus.subscribe(DeleteRegionOnlyMapEvent::class.java, ColorDeleteConsumer(this@MainActivity)))
            navView.getHeaderView(0).findViewById<TextView>(R.id.uid).text = "사용자ID 복사하기"
        }
    }

    /**
     * Only request code 3030 is handled, and an empty result array, as from an interrupted
     * request, does nothing. A single denial is enough to show the dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            3030 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                        AlertDialog.Builder(this)
                            .setMessage(resources.getString(R.string.dialog_message_file_write_permission_denied))
                            .setPositiveButton(
                                resources.getString(R.string.cancel),
                                DialogClickListener(DialogDismissAction)
                            )
                            .setNegativeButton(
                                resources.getString(R.string.permission_setting),
                                DialogClickListener {
                                    it.dismiss()
                                    // Opens this app's system settings page so the user can grant
                                    // the storage permission there.
                                    startActivity(
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            .setData(Uri.parse("package:$packageName"))
                                    )
                                }
                            )
                            .setCancelable(true)
                            .create()
                            .run { AppUtils.styleAlertDialog(this) }
                    } else {
                        // With the cache enabled, drawingCache renders the WebView at its
                        // on-screen size, so only the visible part of the map is saved.
                        binding.webView.isDrawingCacheEnabled = true
                        val previousBitmap = binding.webView.drawingCache
                        try {
                            var filePath =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path +
                                    "/" + getString(R.string.app_name)
                            val dir = File(filePath)
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            // Millisecond timestamps keep names distinct between saves, e.g.
                            // 1690000000000_map.jpg.
                            filePath = "$filePath/${System.currentTimeMillis()}_map.jpg"
                            // JPEG at quality 100; use closes the stream even if compress throws.
                            FileOutputStream(filePath).use { outputStream ->
                                previousBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            }
                            MediaScanner(this, filePath)
                            showToast2(R.string.message_map_to_image_file_save)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The drawing cache is switched off again whether or not the save
                            // succeeded.
                            previousBitmap?.recycle()
                            binding.webView.isDrawingCacheEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Back closes an open drawer first; otherwise the activity finishes without calling super.
     */
    override fun onBackPressed() {
        binding.apply {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Returns true for every item, including ones it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The map is saved in onRequestPermissionsResult once the storage permission is answered.
        if (item.itemId == R.id.menu_save_map)
            // 3030 is the request code onRequestPermissionsResult checks before saving.
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 3030)
        return true
    }

    /**
     * Destroys the banner, detaches the auth listener and disposes the bus subscription stored for
     * this class.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.adView.destroy()
        FirebaseAuth.getInstance().apply {
            removeAuthStateListener(authStateListener)
        }
        // 이벤트 구독 해제
        val observer = bus.subscriptions[MainActivity::class.java]
        // Throws a NullPointerException with this message when no subscription was stored for
        // MainActivity.
        Objects.requireNonNull(observer, "Missing observer, it was registered?")
        observer?.dispose()
        bus.subscriptions.remove(MainActivity::class.java)
        bus.subscriptions[MainActivity::class.java]?.let {
            it.clear()
            bus.subscriptions.remove(MainActivity::class.java)
        }
    }

    /**
     * Only code 30454 with RESULT_OK reloads the map page; any other result leaves the current
     * page as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.apply {
            when (requestCode) {
                30454 -> {
                    if (resultCode == RESULT_OK) {
                        // Shown again so the reload follows the first load's path, hidden once
                        // onLoadingFinished fires.
                        showLoading()
                        webView.loadUrl("file:///android_asset/map.html")
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun handleHistoryIntent(activity: MainActivity) {
            var historyKey = ""
            activity.intent?.extras?.getString("key.history.detail.key", "")?.let {
                historyKey = it
            }
            if (historyKey.isEmpty().not()) {
                Intent(activity, HistoryDetailActivity::class.java).apply {
                    HistoryDetailIntentExtras(historyKey).invoke(this)
                    // A negative request code means Android delivers no onActivityResult for this
                    // launch.
                    activity.startActivityForResult(this, -1, null)
                }
            } else {
                // If App.instance or the preferences are null, nothing is shown.
                App.instance
                    ?.getSharedPreferences("example.korea.map.pref", Context.MODE_PRIVATE)
                    ?.run {
                        // The flag defaults to true, so the notice appears until false is stored
                        // under MAP_MERGE_ALERT_1's name.
                        if (getBoolean(AlertType.MAP_MERGE_ALERT_1.name, true)) {
                            // 지역합치기 안내 팝업 출력
                            Handler().postDelayed(MergeNoticeDialogRunnable(activity), 300)
                        }
                    }
            }
        }
    }

    /**
     * JavaScript interface callbacks arrive off the UI thread, so the work is posted to the
     * WebView to run on the main thread.
     */
    override fun onReady() {
        binding.webView.post(SelectAllRegionsRunnable(this))
    }

    override fun onLoadingFinished() {
        showLoading(false)
        // Posted after the loading indicator is hidden, so the scroll to mapScrollY happens on the
        // main thread once the page is ready.
        binding.webView.post(ScrollWebViewRunnable(this))
    }

    /**
     * Each click builds and shows a new bottom sheet, passing the region as a Serializable under
     * key_region.
     */
    override fun onRegionClick(mapRegion: MapRegion) {
        RegionBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_region", mapRegion)
            }
        }.show(supportFragmentManager, "region_bottom_fragment")
    }

    override fun getScreenWidth2(): Int {
        // Full display width from the system resources, or 0 when no display metrics are
        // available.
        return Resources.getSystem().displayMetrics?.widthPixels ?: 0
    }

    /**
     * Height left for the map. For example, a 2000 px display minus a 150 px toolbar, a 60 px
     * status bar and a 150 px banner gives 1640.
     */
    override fun getScreenHeight2(): Int {
        val statusBarHeight = run {
            // Reads the platform's status_bar_height dimension; a missing resource id counts as 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        return (Resources.getSystem().displayMetrics?.heightPixels ?: 0) -
            binding.toolbar.layoutParams.height - statusBarHeight - binding.adView.layoutParams.height
    }
}
