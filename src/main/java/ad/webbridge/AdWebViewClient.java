/*
 * Drives the ad WebView's page lifecycle. onPageStarted sets the container's ready flag and
 * schedules a RenderTimeoutTask. onPageFinished clears the flag once the page has fully loaded on
 * a connected network, then sends "adStart" with the container's params through the JS bridge.
 * Load errors go to MraidAdView.dispatchResult, and link navigation is taken over and handed to
 * UrlLoadCall.
 */
package ad.webbridge;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdk.adkit.ad.AdConfig;

import ad.request.DeviceInfo;

import org.json.JSONObject;

public class AdWebViewClient extends WebViewClient {
	public final WebViewSetup setup;

	public AdWebViewClient(WebViewSetup setup) {
		this.setup = setup;
	}

	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	public void onPageFinished(WebView view, String url) {
		// A set ready flag means rendering is still pending. It is cleared only at progress 100 on
		// a connected network and is forced on when offline; while it is set, adStart is skipped
		// and the scheduled timeout reports failure.
		if (this.setup.container.webView != null) {
			if (DeviceInfo.isNetworkConnected(this.setup.container.context)) {
				this.setup.container.webView.getProgress();
				if (this.setup.container.webView.getProgress() >= 100) {
					this.setup.container.ready = false;
				}
			} else {
				this.setup.container.ready = true;
			}
		}

		if (!this.setup.container.ready) {
			JsBridge bridge = this.setup.container.bridge;
			if (bridge != null) {
				Handler mainHandler = this.setup.container.handler;
				if (mainHandler != null) {
					WebView webView = this.setup.container.webView;
					if (webView != null) {
						JSONObject params = this.setup.container.params;
						if (params != null) {
							bridge.javascriptCall(mainHandler, webView, "adStart", params.toString());
						}
					}
				}
			}
		}

		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (this.setup.container.handler != null) {
			MraidAdView owner = this.setup.container;
			owner.hideRunnable = new RenderTimeoutTask(this);
			owner.ready = true;
			// This runs only when the container has a handler. The task fires after
			// MraidAdView.timeout ms and posts a 408 failure if ready is still set.
			owner.handler.postDelayed(owner.hideRunnable, MraidAdView.timeout);
		}

		super.onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		String code = String.valueOf(errorCode);
		MraidAdView.dispatchResult(this.setup.container, this.setup.listener, this.setup.container.adData, code, description, failingUrl);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlLoadCall call = new UrlLoadCall(this, url);
		boolean clickEnabled = AdConfig.enabled;
		if (clickEnabled) {
			try {
				call.call();
			} catch (Exception e) {
				Log.e("AdWebViewClient", "URL load handling failed", e);
			}
		}

		// Further clicks are ignored until the reset task runs
		if (AdConfig.enabled) {
			AdConfig.enabled = false;
			AdConfig.handler.postDelayed(AdConfig.resetTask, 3000L);
		}

		// Returning true stops the WebView from loading any URL itself, so a URL that arrives
		// while clicks are disabled is dropped.
		return true;
	}
}
