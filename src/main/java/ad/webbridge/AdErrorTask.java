/*
 * Reports an ad error to the host: run() posts a callback to the owner's callbackHandler, which
 * calls onAdErrorCode with the source object, the ad name, and the detail, code and extra strings.
 */
package ad.webbridge;

import com.mmc.man.data.AdData;

public class AdErrorTask implements Runnable {
	public final String code;
	public final String detail;
	public final AdData data;
	public final Object obj;
	public final MraidAdView owner;
	public final String extra;

	public AdErrorTask(MraidAdView owner, AdData data, Object obj, String detail, String code, String extra) {
		this.owner = owner;
		this.data = data;
		this.obj = obj;
		this.detail = detail;
		this.code = code;
		this.extra = extra;
	}

	public void run() {
		owner.callbackHandler.post(new Runnable() {
			public void run() {
				// A null AdData still reports the error, with an empty ad name.
				if (data != null) {
					owner.adListener.onAdErrorCode(obj, data.adName, detail, code, extra);
				} else {
					owner.adListener.onAdErrorCode(obj, "", detail, code, extra);
				}

			}
		});
	}
}
