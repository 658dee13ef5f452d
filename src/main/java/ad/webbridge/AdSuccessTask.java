/*
 * Reports a successful ad load: run() marks the owner as in progress, refreshes the banner's web
 * data, then posts onAdSuccessCode to the owner's callbackHandler with the ad name, or an empty
 * name when AdData is null.
 */
package ad.webbridge;

import com.mmc.man.data.AdData;

import java.util.Objects;

public class AdSuccessTask implements Runnable {
	public final String code;
	public final String detail;
	public final AdData data;
	public final Object obj;
	public final MraidAdView owner;
	public final String extra;

	public AdSuccessTask(MraidAdView owner, AdData data, Object obj, String detail, String code, String extra) {
		this.owner = owner;
		this.data = data;
		this.obj = obj;
		this.detail = detail;
		this.code = code;
		this.extra = extra;
	}

	public void run() {
		owner.inProgress = true;
		if (owner.adView != null) {
			owner.adView.refreshWebData();
		}

		// With a null adView this throws NullPointerException, so no success callback is posted.
		Objects.requireNonNull(owner.adView);
		owner.callbackHandler.post(new Runnable() {
			public void run() {
				if (data != null) {
					owner.adListener.onAdSuccessCode(obj, data.adName, detail, code, extra);
				} else {
					owner.adListener.onAdSuccessCode(obj, "", detail, code, extra);
				}

			}
		});
	}
}
