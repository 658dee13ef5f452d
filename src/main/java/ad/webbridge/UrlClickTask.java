package ad.webbridge;

import android.util.Log;

import sdk.ads.core.AdCache;
import sdk.ads.core.MraidHandler;

public class UrlClickTask implements Runnable {
	public final UrlLoadCall task;

	public UrlClickTask(UrlLoadCall task) {
		this.task = task;
	}

	public void run() {
		Exception error;
		handled:
		{
			boolean isMraid;
			try {
				isMraid = this.task.url.startsWith("mraid://");
			} catch (Exception e) {
				error = e;
				break handled;
			}

			if (isMraid) {
				try {
					UrlLoadCall call = this.task;
					MraidHandler mraidHandler = call.client.setup.container.helper;
					if (mraidHandler != null) {
						mraidHandler.handleUrl(this.task.url);
					}

					return;
				} catch (Exception e) {
					error = e;
					break handled;
				}
			}

			boolean isLogoClick;
			try {
				isLogoClick = this.task.url.contains("opt_bridge");
			} catch (Exception e) {
				error = e;
				break handled;
			}

			if (isLogoClick) {
				try {
					Log.v("MZ_", "logo click");
					this.task.client.setup.container.resetCache();
					AdCache.openUrl(this.task.client.setup.container.context, task.url);
					return;
				} catch (Exception e) {
					error = e;
					break handled;
				}
			}

			try {
				Log.v("MZ_", "click");
				this.task.client.setup.container.loadCategoryUrls();
				// The click bridge call is posted to the container's handler rather than made on
				// this background thread.
				this.task.client.setup.container.handler.post(new Runnable() {
					public void run() {
						MraidAdView.handleBridgeCall(task.client.setup.container, task.client.setup.listener, task.client.setup.container.adData, "click", "", "");
					}
				});
				AdCache.openUrl(this.task.client.setup.container.context, task.url);
				return;
			} catch (Exception e) {
				error = e;
			}
		}

		Log.e("MZ_", "url click failed", error);
	}
}
