/*
 * Wraps a WebView that shows an ad page and relays events between the page's script bridge and a
 * host AdEventListener. prepareWebView builds a JSON parameter set, picks and forces an https page
 * URL by ad type, and posts loadUrl on the caller's handler. Codes reported by the page then
 * arrive through handleBridgeCall, which starts or releases scroll and viewability tracking on the
 * banner and forwards the events. Listener callbacks hop to a new thread that posts back onto
 * callbackHandler, so events are dropped unless both callbackHandler and adListener are set.
 * inProgress and dataPushCount gate pushData.
 */
package ad.webbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mmc.man.data.AdData;

import sdk.ads.core.AdCache;
import sdk.ads.core.DefaultUrls;
import sdk.ads.core.ImpressionTracker;
import sdk.ads.core.MraidHandler;
import sdk.ads.core.ScrollListener;
import sdk.ads.core.ViewabilityTracker;

import ads.listener.AdEventListener;
import ads.banner.BannerView;
import ads.banner.ScrollPauser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MraidAdView {

	public static int timeout = 10000;

	public BannerView adView = null;

	public WebView webView = null;
	public Context context = null;

	public AdData adData = null;


	/**
	 * Bound to the main looper; every javascriptCall into the page is given this handler.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public AdEventListener adListener = null;

	public boolean ready = true;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object.
	 */
	public Handler hideHandler = new Handler();

	public Runnable hideRunnable = null;

	public JsBridge bridge = null;

	public JSONObject params = null;

	/**
	 * Assigned in prepareWebView; all listener callbacks are posted here and skipped while it is
	 * null.
	 */
	public Handler callbackHandler = null;

	/**
	 * Rewritten by prepareWebView to an https URL for the static or the video page.
	 */
	public String url = (DefaultUrls.pageUrl + "contents.html");

	public MraidHandler helper = null;

	/**
	 * A value above zero makes an "imp" event build a ViewabilityTracker with this offset.
	 */
	public int offset = 0;
	/**
	 * Only "3" or an empty string makes loadCategoryUrls rebuild the cached URL list; any other
	 * value, or null, empties it.
	 */
	public String adCategory = "0";

	/**
	 * "1" enables scroll exposure on the banner; the video end card can overwrite it from the
	 * page's used_mraid value.
	 */
	public String mraidFlag = "0";

	/**
	 * pushData acts only while this is true; prepareWebView, dispatchResult and the completion
	 * codes reset it to false.
	 */
	public boolean inProgress = false;

	/**
	 * Counts pushes; pushData sends only while it is below 1, and only the constructor resets it.
	 */
	public int dataPushCount = 0;
	/** cleared when the banner tears the view down */
	public boolean active = true;
	public int status = 0;


	/**
	 * Clears inProgress whether or not the error is delivered, then hands delivery to an
	 * AdErrorTask on a new thread.
	 */
	public static void dispatchResult(MraidAdView bridge, Object control, AdData adData, String code, String msg, String source) {
		bridge.inProgress = false;
		if( bridge.callbackHandler != null && bridge.adListener != null ) {
			AdErrorTask task = new AdErrorTask(bridge, adData, control, code, msg, source);
			new Thread(task).start();
		}
	}

	/**
	 * Routes by type: "mraid" calls are parsed for a url and forwarded via AdEventTask, and every
	 * other type updates tracking state and is forwarded through postEvent.
	 */
	public static void handleBridgeCall(MraidAdView bridge, final Object control, final AdData adData, String code, String type, final String msg) {

		if("mraid".equals(type)) {
			String url = "";
			if(msg != null && !"".equals(msg)) {
				try {
					JSONObject json = new JSONObject(msg);
					if(json.has("url") && !json.isNull("url")) {
						url = json.getString("url");
					}
					// "open" and "close" also post their own "click" or "close" event to the
					// banner, in addition to the AdEventTask dispatched below.
					if("open".equals(code)) {
						if(bridge.adView != null) {
							bridge.adView.releaseScrollWatcher();
							bridge.postEvent(bridge.adView, adData, "click", "", "");
						}
						// Rebuilds the category URL cache before the url is opened.
						bridge.loadCategoryUrls();
						AdCache.openUrl(bridge.context, url);
					} else if("close".equals(code)) {
						if(bridge.adView != null) {
							bridge.adView.releaseScrollWatcher();
							bridge.postEvent(bridge.adView, adData, "close", "", "");
						}
					} else if("playVideo".equals(code)) {

					} else if("storePicture".equals(code)) {

					}
				} catch (JSONException e) {
					// A malformed msg skips the open and close handling, but the call is still
					// forwarded below.
					e.printStackTrace();
				}
			}
			if( bridge.callbackHandler != null && bridge.adListener != null ) {
				AdEventTask task = new AdEventTask(bridge, adData, control, code, "", msg);
				new Thread(task).start();
			}
		} else {

			if("imp".equals(code)) {


				if(bridge.adView != null) {
					boolean supportsScrollExposure = false;
					// Video ads (type "4") never get scroll exposure; other types get it only when
					// mraidFlag is "1", e.g. type "1" with flag "1" gives true.
					if(!"4".equals(adData.adType)) {
						supportsScrollExposure = "1".equals(bridge.mraidFlag);
					}

					BannerView view = bridge.adView;
					int offset = bridge.offset;
					// The previous watcher is released first, so a repeated "imp" does not leave
					// an older watcher running.
					view.releaseScrollWatcher();
					// With an offset of zero or less no tracker is built, but exposure tracking is
					// still set below.
					if(offset > 0) {
						// track scrolling so that visibility is rechecked while the banner moves
						ViewabilityTracker tracker = new ViewabilityTracker(view.context);
						view.lifecycleObserver = tracker;
						tracker.offset = offset;
						tracker.callback = new ScrollPauser(view, supportsScrollExposure);
						tracker.targetView = view;
						tracker.active = true;
						tracker.prepare();
						tracker.running = true;
						// A no-argument Handler needs a Looper on the calling thread, so this
						// branch must run on a looper thread.
						tracker.handler = new Handler();
						tracker.scheduleCheck();
						// The scroll listener is attached only if prepare left treeObserver unset.
						if(tracker.treeObserver == null) {
							tracker.treeObserver = tracker.targetView.getViewTreeObserver();
							tracker.scrollListener = new ScrollListener(tracker);
							tracker.treeObserver.addOnScrollChangedListener(tracker.scrollListener);
						}
						ImpressionTracker impressionTracker = view.scrollWatcher;
						if(impressionTracker != null) {
							impressionTracker.start();
						}
					}
					view.enableExposureTracking(supportsScrollExposure);
				}
			} else if("complete".equals(code)) {

				if(bridge.adView != null) {
					bridge.adView.releaseScrollWatcher();
				}
				bridge.inProgress = false;
			} else if("skip".equals(code)) {

				if(bridge.adView != null) {
					bridge.adView.releaseScrollWatcher();
				}
				bridge.inProgress = false;
			} else if("close".equals(code)) {
				if(bridge.adView != null) {
					bridge.adView.releaseScrollWatcher();
				}
				bridge.inProgress = false;
			} else if("endcard_start".equals(code) ) {
				// The end card is handled only for video ads; the page may switch the MRAID flag
				// through used_mraid.
				if("4".equals(adData.adType)) {
					// 동영상 끝나고 엔드카드가 나온경우
					if(msg != null && !"".equals(msg)) {
						try {
							JSONObject json = new JSONObject(msg);
							if(json.has("used_mraid") && !json.isNull("used_mraid")) {
								bridge.mraidFlag = json.getString("used_mraid");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if("1".equals(bridge.mraidFlag)) {
						bridge.sendSupports();
					}
					if(bridge.adView != null) {
						bridge.adView.releaseScrollWatcher();
						boolean supportsScrollExposure = false;
						if("1".equals(bridge.mraidFlag)) {
							supportsScrollExposure = true;
						}
						bridge.adView.enableExposureTracking(supportsScrollExposure);
					}
				}

			} else if("endcard_close".equals(code)) {
				// Unlike complete, skip and close, the end-card close and "ended" also release the
				// lifecycle observer.
				if(bridge.adView != null) {
					bridge.adView.releaseLifecycleObserver();
					bridge.adView.releaseScrollWatcher();
				}
				bridge.inProgress = false;
			} else if("ended".equals(code)) {

				if(bridge.adView != null) {
					bridge.adView.releaseLifecycleObserver();
					bridge.adView.releaseScrollWatcher();
				}
				bridge.inProgress = false;
			}

			// Every non-mraid code, recognized or not, reaches the listener, with type as its
			// detail and msg as its extra.
			bridge.postEvent(control, adData, code, type, msg);
		}

	}

	/**
	 * 실시간 사용자 노출 여부를 갱신합니다.
	 */
	public void setViewable(boolean isViewable) {
		// A null adData or a video (type "4") ad is ignored, and nothing is sent until the
		// WebView, bridge and handler all exist.
		if(this.adData != null) {
			if ("2".equals(this.adData.adType) || "1".equals(this.adData.adType) || "3".equals(this.adData.adType)) {
				if(this.webView != null && this.bridge != null && this.handler != null) {
					if(isViewable) {
						this.bridge.javascriptCall(this.handler, this.webView, "setIsViewable", "true");
					} else {
						this.bridge.javascriptCall(this.handler, this.webView, "setIsViewable", "false");
					}
				} else {
					String log = "bridgeMraidSetViewable : webviewArea is " + this.webView;
					log = "bridgeMraidSetViewable : bridgeCall is " + this.bridge;
				}
			}
		}

	}

	/**
	 * MRAID Spec의 setSupports 를 구현합니다.
	 */
	public void sendSupports() {
		// Answers only for ad types 1, 2 and 3, building the call on a new thread; javascriptCall
		// receives the main-looper handler.
		if(this.adData != null) {
			if ("2".equals(this.adData.adType) || "1".equals(this.adData.adType) || "3".equals(this.adData.adType)) {
				if(this.webView != null && this.bridge != null && this.handler != null) {

					new Thread(new Runnable() {
						@Override
						public void run() {

							// Any value other than "0", including null, maps to "true"; for
							// example a null supportSms is sent as "true".
							String sms = "0".equals(adData.supportSms) ? "false" : "true";
							String tel = "0".equals(adData.supportTel) ? "false" : "true";
							String calendar = "0".equals(adData.supportCalendar) ? "false" : "true";
							String storePicture = "0".equals(adData.supportStorePicture) ? "false" : "true";
							String inlineVideo = "0".equals(adData.supportInlineVideo) ? "false" : "true";

							String tmp = "";
							tmp = "sms : "+sms+", ";
							tmp = "tel : "+tel+", ";
							tmp = "calendar : "+calendar+", ";
							tmp = "storePicture : "+storePicture+", ";
							tmp = "inlineVideo : "+inlineVideo+" ";

							bridge.javascriptCall(handler, webView, "setSupports",
									sms, tel, calendar, storePicture, inlineVideo);
						}
					}).start();

				}
			}
		}

	}

	public final void resetCache() {
		// Clears and persists only when the list holds entries; a null list is left alone.
		if(AdCache.categoryUrls != null && AdCache.categoryUrls.size() > 0) {
			AdCache.categoryUrls.clear();
			AdCache.save();
		}
	}

	public final void loadCategoryUrls() {
		try {
			Log.v("MZ_", "c_a_t "+this.adCategory);
			if(this.adCategory != null) {
				// Only category "3" or an empty string rebuilds the list; every other category
				// just clears it.
				if("3".equals(this.adCategory) || "".equals(this.adCategory)) {
					try {
						String[] lists = null;

						if(AdCache.rawCategoryUrls == null || "".equals(AdCache.rawCategoryUrls)) {
							lists = DefaultUrls.defaultCategoryUrls;
						} else {
							// Entries are separated by ";"; for "a.com; b.com" the second entry is
							// trimmed to "b.com", and trailing empty entries are dropped by split.
							lists = AdCache.rawCategoryUrls.split(";");
						}

						// Clearing first makes the rebuilt list replace the old contents rather
						// than append to them.
						this.resetCache();

						for(int q=0; q<lists.length; q++) {
							String u = lists[q];
							if(u != null && !"".equals(u)) {
								u = u.trim();
								// Removing before adding keeps each URL once, positioned by its
								// last occurrence in the source list.
								if(AdCache.categoryUrls.contains(u)) {
									AdCache.categoryUrls.remove(u);
								}
								AdCache.categoryUrls.add(u);
							}
							// The cache is persisted after each entry, empty ones included.
							AdCache.save();
						}

					} catch(Exception e) {
						e.printStackTrace();
					}
				} else {
					this.resetCache();
				}
			} else {
				this.resetCache();
			}

		} catch(Exception e) {}

	}

	/**
	 * EventTask runs on a new thread and posts EventPost to callbackHandler, so onAdEvent runs on
	 * that handler's thread.
	 */
	public final void postEvent(Object control, AdData adData, String code, String msg, String source) {
		if(this.callbackHandler != null && this.adListener != null) {
			EventTask task = new EventTask(this, adData, control, code, msg, source);
			new Thread(task).start();
		}
	}

	/**
	 * The listener receives type as its code, code as its detail and msg as its extra, e.g.
	 * "error", "499", "webview is null".
	 */
	public final void postFailure(Object control, AdData adData, String type, String code, String msg) {
		if(this.callbackHandler != null && this.adListener != null) {
			FailTask task = new FailTask(this, adData, control, type, code, msg);
			new Thread(task).start();
		}
	}

	/**
	 * Returns the WebView field on success, or null after reporting a "499" failure when any step
	 * throws.
	 */
	public WebView prepareWebView(String mparam, String sspParam, AdData adData, final String adId, Handler callbackHandler) {

		final AdData data = adData;

		this.inProgress = false;

		try {

			// Stored before any step that can fail, because postFailure delivers nothing without
			// it.
			this.callbackHandler = callbackHandler;

			this.cancelPendingHide();

			// When showClose is "-1", types "1" and "3" get "0" and all other types get "1", e.g.
			// type "2" gives "1"; any other value passes through unchanged.
			String showClose = "-1".equals(data.showClose) ? (!"2".equals(adData.adType) && ("3".equals(adData.adType) || "1".equals(adData.adType))) ? "0" : "1" : data.showClose;

			this.params = new JSONObject();
			this.params.put("requestmode", "real");
			this.params.put("apimodule",data.apiModule);
			this.params.put("sdktype",data.sdkType);
			this.params.put("bridgetype",  "and");
			this.params.put("adid", adId);
			this.params.put("w", data.width);
			this.params.put("h", data.height);
			this.params.put("sdk_v","200");
			this.params.put("appId",data.appId);
			this.params.put("showclose",showClose);

			this.params.put("logtype","0");

			this.url = (DefaultUrls.pageUrl + "contents.html");
			String[] uHost = (DefaultUrls.pageUrl + "contents.html").split("://");
			if(uHost.length > 1) {
				this.url = "https://"+uHost[1];
			} else {
				this.url = new StringBuilder().append("https://").append((DefaultUrls.pageUrl + "contents.html")).toString();
			}

			// Video ads add playback options and switch to the movie page, with the same https
			// rewrite.
			if("4".equals(adData.adType)) {

				this.params.put("auto_play",data.autoPlay);
				this.params.put("auto_replay",data.autoReplay);
				this.params.put("click_full_area",data.clickFullArea);
				this.params.put("muted",data.muted);
				this.params.put("viewability","0");
				this.params.put("sound_btn_show",data.soundButtonShow);
				this.params.put("click_btn_show",data.clickButtonShow);
				this.params.put("skip_btn_show",data.skipButtonShow);
				this.params.put("elementMode",data.elementMode);

				this.url = (DefaultUrls.pageUrl + "contents_movie.html");
				String[] uHost2 = (DefaultUrls.pageUrl + "contents_movie.html").split("://");
				if(uHost2.length > 1) {
					this.url = "https://"+uHost2[1];
				} else {
					this.url = new StringBuilder().append("https://").append((DefaultUrls.pageUrl + "contents_movie.html")).toString();
				}
			}




			// Only non-empty values are URL-encoded; null and empty values are stored as given.
			if(mparam != null && !"".equals(mparam)) {
				mparam = URLEncoder.encode(mparam, "UTF-8");
			}

			if(sspParam != null && !"".equals(sspParam)) {
				sspParam = URLEncoder.encode(sspParam, "UTF-8");
			}
			this.params.put("mparam",mparam);
			this.params.put("sspparam",sspParam);


			if(this.webView != null) {

				// The load is posted to the caller's handler, and the runnable re-checks webView
				// because the field may change before it runs.
				callbackHandler.post(new Runnable() {
					@Override
					public void run() {

						try {
							if (null != webView) {
								webView.loadUrl(url);

							} else {
								String err = "499";
								String errMsg = "webview is null";
								postFailure(adView, data, "error", err, errMsg);
							}
						} catch(Exception e) {
							Log.getStackTraceString(e);
							String err = "499";
							postFailure(adView, data, "error", err, Log.getStackTraceString(e));
						}
					}
				});

				WebSettings settings = this.webView.getSettings();

				String userAgent = settings.getUserAgentString();

				this.webView.setBackgroundColor(0);
				// Returning true consumes long presses, so the WebView's own long-press handling
				// never starts.
				this.webView.setOnLongClickListener(new View.OnLongClickListener() {
					public boolean onLongClick(View v) {
						return true;
					}
				});
			}

		} catch(Exception e) {
			Log.getStackTraceString(e);
			String err = "499";
			this.postFailure(this.adView, data, "error", err, Log.getStackTraceString(e));
			return null;

		}


		return this.webView;
	}

	public void pushData(String k, String d) {

		// Nothing is pushed unless a load is marked in progress and the WebView, bridge and
		// handler exist.
		if(this.inProgress && this.webView != null && this.bridge != null && this.handler != null) {
			try {
				k = URLEncoder.encode(k, "UTF-8");
				d = URLEncoder.encode(d, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// If encoding fails, the values left unencoded are sent as they are.
				e.printStackTrace();
			}
			// Only the first push is delivered; later calls are ignored until dataPushCount is
			// reset.
			if(this.dataPushCount < 1) {
				if(this.adData != null) {
					// The api module is appended as an extra argument when ad data is known.
					this.bridge.javascriptCall(this.handler, this.webView, "setData", DefaultUrls.dataKey, k, d, this.adData.apiModule);
				} else {
					this.bridge.javascriptCall(this.handler, this.webView, "setData", DefaultUrls.dataKey, k, d);
				}
				this.dataPushCount++;
			}
		}
	}

	/** Pauses or resumes the page's media while the banner is hidden or shown again. */
	public void setPlaying(boolean playing) {
		// WebView.onPause and onResume suspend and resume the page's processing along with its
		// media.
		if(this.webView != null) {
			if(playing) {
				this.webView.onResume();
			} else {
				this.webView.onPause();
			}
		}
	}

	/**
	 * Removes a scheduled hide and forgets it, so a later hide must be scheduled anew.
	 */
	public void cancelPendingHide() {
		if(this.hideRunnable != null) {
			this.hideHandler.removeCallbacks(this.hideRunnable);
			this.hideRunnable = null;
		}
	}

	public class ChromeClient extends WebChromeClient {

		ChromeClient() {

		}


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

		/**
		 * handle default video poster error on webview.
		 */
		@Override
		public Bitmap getDefaultVideoPoster() {
			// Gives the page a 10x10 ARGB_8888 bitmap, fully transparent when created, as the
			// default video poster.
			Bitmap lResult = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
			return lResult;
		}

	}

	/**
	 * Builds a transparent WebView that fills its parent; Android requires WebView to be created
	 * on the UI thread, so this constructor must run there.
	 */
	public MraidAdView(Context c, AdData p) {
		this.dataPushCount = 0;
		this.inProgress = false;
		this.context = c;
		this.adData = p;
		RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		this.webView = new WebView(this.context);
		this.webView.setBackgroundColor(0);
		this.webView.setLayoutParams(_params);
		this.helper = new MraidHandler(this.context);
		this.helper.callback = new MraidHandler.Callback() {};
	}

	/**
	 * Snapshot of one event; run executes on a worker thread and only re-posts onto
	 * callbackHandler.
	 */
	private class EventTask implements Runnable {

		private MraidAdView owner = null;
		private Object obj = null;
		private AdData data = null;
		private String code = "";
		private String detail = "";
		private String extra = "";

		EventTask(MraidAdView view, AdData adData, Object obj, String code, String detail, String extra) {
			this.owner = view;
			this.data = adData;
			this.obj = obj;
			this.code = code;
			this.detail = detail;
			this.extra = extra;
		}

		public void run() {
			this.owner.callbackHandler.post(new EventPost(this));
		}

	}

	private class EventPost implements Runnable {

		private EventTask task = null;

		EventPost(EventTask task) {
			this.task = task;
		}

		/**
		 * When ad data is null, an empty string replaces the ad name.
		 */
		public void run() {
			if(this.task.data != null) {
				this.task.owner.adListener.onAdEvent(this.task.obj, this.task.data.adName, this.task.code, this.task.detail, this.task.extra);
			} else {
				this.task.owner.adListener.onAdEvent(this.task.obj, "", this.task.code, this.task.detail, this.task.extra);
			}
		}

	}

	/**
	 * Same hand-off as EventTask, but its post reaches onAdFailCode instead of onAdEvent.
	 */
	private class FailTask implements Runnable {

		private MraidAdView owner = null;
		private Object obj = null;
		private AdData data = null;
		private String code = "";
		private String detail = "";
		private String extra = "";

		FailTask(MraidAdView view, AdData adData, Object obj, String code, String detail, String extra) {
			this.owner = view;
			this.data = adData;
			this.obj = obj;
			this.code = code;
			this.detail = detail;
			this.extra = extra;
		}

		public void run() {
			this.owner.callbackHandler.post(new FailPost(this));
		}

	}

	private class FailPost implements Runnable {

		private FailTask task = null;

		FailPost(FailTask task) {
			this.task = task;
		}

		/**
		 * Invoked on callbackHandler's thread; when ad data is null, an empty string replaces the
		 * ad name.
		 */
		public void run() {
			if(this.task.data != null) {
				this.task.owner.adListener.onAdFailCode(this.task.obj, this.task.data.adName, this.task.code, this.task.detail, this.task.extra);
			} else {
				this.task.owner.adListener.onAdFailCode(this.task.obj, "", this.task.code, this.task.detail, this.task.extra);
			}
		}

	}

}
