/*
 * Hosts the map screen: a WebView loads a bundled HTML page and reaches the fragment through a
 * MapJsBridge, whose events (ready, loading finished, region selected, size queries) land on the
 * listener methods here. loadData must run first, since it sets up the WebView, registers the
 * bridge and subscribes to the map and shared main view models. Activity results take two paths: a
 * region-selection result opens a colour sheet for that region, and a file-target result saves a
 * watermarked PNG snapshot of the WebView. onResume shows the purchase message only for purchased
 * and subscribed users.
 */
package com.selmerex.koreamapv2.renew.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentNewMapBinding
import app.web.bridge.MapJsBridge
import app.region.ui.action.BindingFragment
import app.dashboard.ad.AfterSelectColorFragment
import app.dashboard.ad.MapActionObserver
import app.dashboard.ad.MapHistoryClickListener
import app.dashboard.ad.MapMenuItemClickListener
import app.dashboard.ad.MapRegionLoadRunnable
import app.dashboard.ad.MapScrollRunnable
import app.dashboard.ad.MapUrlObserver
import app.dashboard.ad.RegionSelectSheet
import app.ui.common.Corner
import app.ui.common.WatermarkOptions
import app.util.AppUtils
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMapViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

/**
 * Implements the bridge's listener, so the MapJsBridge created in loadData delivers page events to
 * these overrides.
 */
class NewMapFragment : BindingFragment<FragmentNewMapBinding>(), MapJsBridge.MapListener {
  companion object {
    private const val DEFAULT_INDEX = 0
  }

  val mapViewModel: NewMapViewModel by viewModel()
  // shared with the host activity
  private val mainViewModel: NewMainViewModel by sharedViewModel()

  override fun onRegionSelected(region: LocalRegion) {
    // lifecycleScope dispatches on the main thread, so the sheet is shown there, and the launch is
    // cancelled if the lifecycle is destroyed.
    lifecycleScope.launch {
      RegionSelectSheet().run {
        arguments = Bundle().apply {
          // LocalRegion has to be Serializable for putSerializable to accept it.
          putSerializable("key_region", region) }
        show(this@NewMapFragment.childFragmentManager, "NewSelectRegionBottomFragment")
      }
    }
  }

  override fun onReady() {
    // Marks the view model ready before the region load is queued. Posting to the WebView then
    // defers that load until the current callback returns.
    mapViewModel.ready()
    binding.webView.post(MapRegionLoadRunnable(this))
  }

  override fun getScreenHeight3(): Int {
    // A resource id of 0 means the dimension was not found, so no height is subtracted. For
    // example, a 2000 px container with a 63 px status bar gives 1937.
    val statusHeight =
      resources.getIdentifier( "status_bar_height", "dimen", "android")
        .let { if(it > 0) resources.getDimensionPixelSize(it) else { 0 } }
    return binding.container.height - statusHeight
  }

  override fun onLoadingFinish() {
    // Queued on the WebView so the scroll runs on the UI thread after the page reports it has
    // finished loading.
    binding.webView.post(MapScrollRunnable(this))
  }

  override fun getScreenWidth3(): Int = binding.container.width

  /** The map opens scrolled down by one screen height, as it is scrolled right by one width. */
  fun getScrollTargetY(): Int = getScreenHeight3()

  override fun getLayoutId(): Int {
    return R.layout.fragment_new_map
  }

  override fun loadData() {
    binding.toolbar.setOnMenuItemClickListener(MapMenuItemClickListener(this))
    binding.btnPurchase.setOnClickListener(MapHistoryClickListener(this))

    mapViewModel.callJavascript.observe(
      this@NewMapFragment,
      MapUrlObserver(this))

    binding.webView.apply {
      settings.apply {
        // JavaScript must be on for the map page and the bridge object to work. The file-access
        // flags let a page from android_asset load other file URLs.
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
        @Suppress("DEPRECATION")
        allowUniversalAccessFromFileURLs = true
        @Suppress("DEPRECATION")
        allowFileAccessFromFileURLs = true
      }
      // A scale of 1 percent starts the page zoomed fully out; wide viewport and overview mode fit
      // the page width to the view.
      setInitialScale(1)
      // Page scripts call the bridge under this global name, so it must match the name used in
      // map.html.
      addJavascriptInterface(MapJsBridge(requireContext(), this@NewMapFragment), "selmerex_korea_map_v2")
      webChromeClient = WebChromeClient()
      webViewClient = WebViewClient()
      // This is a process-wide static setting; it is on only when the app is built debuggable.
      WebView.setWebContentsDebuggingEnabled(
        (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
      // Loaded after addJavascriptInterface, because an interface becomes visible to a page only
      // from the next load.
      loadUrl("file:///android_asset/map.html")
    }

    mainViewModel.actionMap.observe(
      this@NewMapFragment, MapActionObserver(this))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The action map is reset to CLEAR on every OK result for this code. A null intent or a
    // missing extra becomes an empty string, which skips the sheet.
    if (requestCode == 501 && resultCode == Activity.RESULT_OK) {
      mainViewModel.setActionMap(NewMainViewModel.ActionMap.CLEAR)
      val regionCode = data?.getStringExtra("result_param_select_region_code") ?: ""
      if (regionCode.isNotEmpty()) {
        AfterSelectColorFragment().run {
          arguments = Bundle().apply {
            putString("key_select_region_code", regionCode)
          }
          show(this@NewMapFragment.childFragmentManager, AfterSelectColorFragment::class.java.simpleName)
        }
      }
    } else if (requestCode == 801 && resultCode == Activity.RESULT_OK) {
      // The returned URI is opened in write mode "w", and the descriptor is closed by use when
      // writing ends.
      data?.data?.let {
        context?.contentResolver
          ?.openFileDescriptor(it, "w")
          .use { pfd ->
            pfd!!
            FileOutputStream(pfd.fileDescriptor).use { fileOutputStream ->
              val webView = binding.webView
              // Turning on the drawing cache captures what the WebView is showing as a bitmap.
              webView.isDrawingCacheEnabled = true
              webView.drawingCache.let { drawingCache ->
                try {
                  // Adds the app name in the top-left corner at 5% opacity. The result is encoded
                  // as PNG in memory and then written in one call; PNG ignores the quality value.
                  ByteArrayOutputStream().let { baos ->
                    AppUtils.addWatermark(
                      requireContext(),
                      drawingCache,
                      webView.resources.getString(R.string.app_name),
                      WatermarkOptions(
                        corner = Corner.TOP_LEFT,
                        opacity = 0.05f,
                        textColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.font_goyang)
                      )
                    ).compress(Bitmap.CompressFormat.PNG, 100, baos)
                    fileOutputStream.write(baos.toByteArray())
                    fileOutputStream.close()
                  }
                } catch (e: Exception) {
                  // Any failure while watermarking or writing is only printed, and the caller gets
                  // no error.
                  e.printStackTrace()
                } finally {
                  // Recycling the captured bitmap and turning the cache off means the next save
                  // captures a fresh bitmap.
                  drawingCache?.recycle()
                  webView.isDrawingCacheEnabled = false
                }
              }
            }
          }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Both flags must be true; any other mix hides the message.
    binding.llPurchaseMessage.visibility =
      if (App.isPurchased && App.isSubscribed) {
        View.VISIBLE
      } else {
        View.GONE
      }
  }
}
