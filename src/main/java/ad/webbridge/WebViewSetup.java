/*
 * Prepares the container's WebView for an MRAID ad and wires it to the host. run() applies the
 * WebView settings and clears the cache once if a stored refresh flag asks for it. It then builds
 * an AdEventListener that routes bridge callbacks into MraidAdView, and installs a JsBridge, the
 * chrome client and an AdWebViewClient. The bridge is created before the client is installed, so
 * AdWebViewClient.onPageFinished finds it when sending adStart. Any exception during setup is
 * reported through postFailure as "error" with code 499.
 */
package ad.webbridge;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import ad.request.AdKeyBuilder;
import ad.request.ExpiryUpdater;
import ads.listener.AdEventListener;
import ads.banner.BannerView;

import com.mmc.man.data.AdData;


import java.util.Objects;

import org.json.JSONObject;

public class WebViewSetup implements Runnable {
	public final MraidAdView container;
	public final String bridgeUrl;
	public final BannerView listener;

	public WebViewSetup(MraidAdView mraidAdView, BannerView bannerView, String bridgeUrl) {
		this.container = mraidAdView;
		this.listener = bannerView;
		this.bridgeUrl = bridgeUrl;
	}

	public void run() {
		try {
			// Remote WebView debugging is turned on only when the host app is built debuggable.
			if ((this.container.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				WebView.setWebContentsDebuggingEnabled(true);
			}

			this.container.webView.getSettings().setJavaScriptEnabled(true);
			this.container.webView.setVerticalScrollbarOverlay(true);
			this.container.webView.setVerticalScrollBarEnabled(false);
			this.container.webView.setHorizontalScrollBarEnabled(false);
			this.container.webView.getSettings().setGeolocationEnabled(true);
			this.container.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			this.container.webView.getSettings().setLoadsImagesAutomatically(true);
			this.container.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			this.container.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			// These settings are applied only below API level 26.
			if (Build.VERSION.SDK_INT < 26) {
				this.container.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				this.container.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				this.container.webView.getSettings().setEnableSmoothTransition(true);
			}

			this.container.webView.getSettings().setTextZoom(100);
			this.container.webView.getSettings().setAppCacheEnabled(true);
			this.container.webView.getSettings().setLoadWithOverviewMode(true);
			this.container.webView.getSettings().setUseWideViewPort(true);
			this.container.webView.getSettings().setSupportZoom(false);
			this.container.webView.getSettings().setBuiltInZoomControls(false);
			this.container.webView.getSettings().setDomStorageEnabled(true);
			this.container.webView.getSettings().setDatabaseEnabled(true);
			this.container.webView.setScrollbarFadingEnabled(true);
			this.container.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

			// Layer type 2 is View.LAYER_TYPE_HARDWARE; the success callback later sets it back to
			// 0, LAYER_TYPE_NONE.
			this.container.webView.setLayerType(2, null);
			Log.v("MZ_", "hardwareAccelerated " + this.container.webView.getLayerType());
			this.container.webView.getLayerType();

			String defaultFlag = "0";
			String fallbackFlag = defaultFlag;

			String refreshFlag;
			// The refresh flag resolves to the stored "bridgeRefresh" value, or to "0" when no
			// preferences object is returned or the read throws.
			readPrefs:
			{
				Exception prefsError;
				prefsFailed:
				{
					try {
						SharedPreferences prefs = this.container.context.getSharedPreferences("AdInitInfoManData", 0);
						if (prefs != null) {
							refreshFlag = prefs.getString("bridgeRefresh", defaultFlag);
							break readPrefs;
						}
					} catch (Exception e) {
						prefsError = e;
						break prefsFailed;
					}

					refreshFlag = "0";
					break readPrefs;
				}

				refreshFlag = fallbackFlag;
				Log.getStackTraceString(prefsError);
			}

			// A refresh flag of "1" clears the WebView cache and history
			if ("1".equals(refreshFlag)) {
				this.container.webView.clearCache(true);
				this.container.webView.clearHistory();
				System.gc();
				// The flag is written back to "0" with a synchronous commit, so the clear runs
				// only once each time the flag is set to "1".
				this.container.context.getSharedPreferences("AdInitInfoManData", 0).edit().putString("bridgeRefresh", "0").commit();
			}

			// Each bridge callback is routed to the container: errors to dispatchResult, events to
			// handleBridgeCall, failures to postFailure, and success and permission requests to
			// background tasks.
			AdEventListener eventListener = new AdEventListener() {
				public void onAdErrorCode(Object source, String adId, String type, String code, String message) {
					MraidAdView.dispatchResult(WebViewSetup.this.container, source, WebViewSetup.this.container.adData, type, code, message);
				}

				public void onAdEvent(Object source, String adId, String type, String code, String message) {
					MraidAdView.handleBridgeCall(WebViewSetup.this.container, source, WebViewSetup.this.container.adData, type, code, message);
				}

				public void onAdFailCode(Object source, String adId, String type, String code, String message) {
					WebViewSetup.this.container.postFailure(source, WebViewSetup.this.container.adData, type, code, message);
				}

				public void onAdSuccessCode(Object source, String adId, String type, String code, String message) {
					// A null or empty message skips all parsing and layout work, but the success
					// is still delivered below.
					if (message != null && !"".equals(message)) {
						try {
							// adCategory and offset are reset before parsing, so fields missing
							// from this message do not keep the previous ad's values.
							WebViewSetup.this.container.adCategory = "0";
							WebViewSetup.this.container.offset = 0;
							String bgColor = "";
							String mobileWebType;

							try {
								JSONObject json = new JSONObject(message);
								if (json.has("bg_color") && !json.isNull("bg_color")) {
									bgColor = json.getString("bg_color");
								} else {
									bgColor = "";
								}

								if (json.has("click_url") && !json.isNull("click_url")) {
									json.getString("click_url");
								}

								if (json.has("click_tracking_api") && !json.isNull("click_tracking_api")) {
									MraidAdView trackingOwner = WebViewSetup.this.container;
									json.getString("click_tracking_api");
									Objects.requireNonNull(trackingOwner);
								}

								// mobileweb_type picks the vertical anchor below and defaults to
								// "1", the top.
								if (json.has("mobileweb_type") && !json.isNull("mobileweb_type")) {
									mobileWebType = json.getString("mobileweb_type");
								} else {
									mobileWebType = "1";
								}

								// A failure in these fields keeps the values read above
								try {
									if (json.has("click_action_type") && !json.isNull("click_action_type")) {
										WebViewSetup.this.container.adCategory = json.getString("click_action_type");
									}

									if (json.has("used_mraid") && !json.isNull("used_mraid")) {
										WebViewSetup.this.container.mraidFlag = json.getString("used_mraid");
									}

									// sendSupports runs whenever the container's mraidFlag is "1",
									// whether it was set by this message or earlier.
									if ("1".equals(WebViewSetup.this.container.mraidFlag)) {
										WebViewSetup.this.container.sendSupports();
									}

									if (json.has("viewability_time") && !json.isNull("viewability_time")) {
										String viewabilityTime = json.getString("viewability_time");
										// viewability_time becomes the offset; for example, "3"
										// gives 3. An empty or "0" value gives 0, and a
										// non-numeric value throws into the catch below, leaving
										// offset at 0.
										if (viewabilityTime != null && !"".equals(viewabilityTime) && !"0".equals(viewabilityTime)) {
											WebViewSetup.this.container.offset = Integer.parseInt(viewabilityTime);
										} else {
											WebViewSetup.this.container.offset = 0;
										}
									}
								} catch (Exception e) {
									Log.getStackTraceString(e);
								}
							} catch (Exception e) {
								Log.getStackTraceString(e);
								// If the message is not valid JSON, the layout uses the top anchor
								// and the background becomes transparent, because bgColor is still
								// empty.
								mobileWebType = "1";
							}

							// Height and anchor are set only when adData's adType and u are both
							// "1". Unit 1 is COMPLEX_UNIT_DIP, so adData.height is converted from
							// dp to px: for example, 50 dp at density 2.0 gives 100 px, with any
							// fraction truncated.
							if ("1".equals(WebViewSetup.this.container.adData.adType) && "1".equals(WebViewSetup.this.container.adData.u)) {
								int height = (int) TypedValue.applyDimension(1, WebViewSetup.this.container.adData.height, WebViewSetup.this.container.context.getResources().getDisplayMetrics());
								// Layout params of another type, or none at all, throw here and
								// reach the outer catch, which posts a 499 failure.
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WebViewSetup.this.container.webView.getLayoutParams();
								layoutParams.height = height;
								if ("1".equals(mobileWebType)) {
									// Rule 10 is ALIGN_PARENT_TOP and rule 12 is
									// ALIGN_PARENT_BOTTOM; any other mobileweb_type adds neither.
									layoutParams.addRule(10);
								} else if ("2".equals(mobileWebType)) {
									layoutParams.addRule(12);
								}

								try {
									WebViewSetup.this.container.webView.setLayoutParams(layoutParams);
								} catch (Exception e) {
									Log.getStackTraceString(e);
									WebViewSetup.this.container.postFailure(WebViewSetup.this.listener, WebViewSetup.this.container.adData, "error", "499", Log.getStackTraceString(e));
								}
							}

							if (bgColor != null && !"".equals(bgColor)) {
								try {
									// An unparseable bg_color posts a 499 failure instead of
									// changing the background.
									WebViewSetup.this.container.webView.setBackgroundColor(Color.parseColor(bgColor));
								} catch (Exception e) {
									Log.getStackTraceString(e);
									WebViewSetup.this.container.postFailure(WebViewSetup.this.listener, WebViewSetup.this.container.adData, "error", "499", Log.getStackTraceString(e));
								}
							} else {
								try {
									// Without bg_color, the background is set to 0, which is fully
									// transparent.
									WebViewSetup.this.container.webView.setBackgroundColor(0);
								} catch (Exception e) {
									Log.getStackTraceString(e);
									WebViewSetup.this.container.postFailure(WebViewSetup.this.listener, WebViewSetup.this.container.adData, "error", "499", Log.getStackTraceString(e));
								}
							}
						} catch (Exception e) {
							Log.getStackTraceString(e);
							WebViewSetup.this.container.postFailure(WebViewSetup.this.listener, WebViewSetup.this.container.adData, "error", "499", Log.getStackTraceString(e));
						}
					}

					// The message is only passed on when the ad data has no K flag other than "1"
					AdData currentData = WebViewSetup.this.container.adData;
					String payload = currentData != null && !"1".equals(currentData.K) ? "" : message;

					MraidAdView owner = WebViewSetup.this.container;
					AdData ownerData = owner.adData;

					try {
						// Before the success is reported, the banner's lifecycle observer is
						// released, the cache is reset, and hardware layering is turned off.
						BannerView adView = owner.adView;
						if (adView != null) {
							adView.releaseLifecycleObserver();
						}

						owner.resetCache();
						// With a WebView, the success is delivered from a new thread through
						// AdSuccessTask, which in turn posts to the callbackHandler. Without one,
						// a "webview is null" 499 failure is posted instead.
						WebView webView = owner.webView;
						if (webView != null) {
							webView.setLayerType(0, null);
							if (owner.callbackHandler != null && owner.adListener != null) {
								(new Thread(new AdSuccessTask(owner, ownerData, source, type, code, payload))).start();
							}
						} else if (owner.callbackHandler != null && owner.adListener != null) {
							owner.postFailure(owner.adView, ownerData, "error", "499", "webview is null");
						}
					} catch (Exception e) {
						// Exceptions in this release and delivery step are swallowed, so the
						// expiry update below still starts.
						e.getMessage();
					}

					// An ExpiryUpdater for the container's context and adData is started on its
					// own thread, even when delivery above failed.
					MraidAdView expiryOwner = WebViewSetup.this.container;
					(new Thread(
							new ExpiryUpdater(new AdKeyBuilder(), expiryOwner.context, expiryOwner.adData))).start();
				}

				public void onPermissionSetting(Object source, String adId) {
					MraidAdView owner = WebViewSetup.this.container;
					AdData ownerData = owner.adData;
					// Without both a callbackHandler and an adListener, the permission request is
					// dropped; otherwise PermissionTask forwards it from a new thread.
					if (owner.callbackHandler != null && owner.adListener != null) {
						(new Thread(new PermissionTask(owner, ownerData, source))).start();
					}

				}
			};
			// The bridge receives the container's handler, adData and WebView, the BannerView, and
			// the event listener above; page scripts reach it as the "BridgeCall" object.
			this.container.bridge = new JsBridge(this.container.context, this.container.handler, this.container.adData, this.listener, this.container.webView, eventListener);
			this.container.bridge.bridgeVersion = this.bridgeUrl;
			this.container.webView.addJavascriptInterface(this.container.bridge, "BridgeCall");
			this.container.webView.setWebChromeClient(this.container.new ChromeClient());
			this.container.webView.setWebViewClient(new AdWebViewClient(this));
		} catch (Exception e) {
			Log.getStackTraceString(e);
			this.container.postFailure(this.listener, this.container.adData, "error", "499", Log.getStackTraceString(e));
		}

	}
}
