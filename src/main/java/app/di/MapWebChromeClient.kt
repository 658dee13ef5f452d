package app.di

import android.webkit.WebChromeClient

/**
 * Chrome client of the original map screen's web view; it adds nothing to the platform's.
 */
class MapWebChromeClient : WebChromeClient()
