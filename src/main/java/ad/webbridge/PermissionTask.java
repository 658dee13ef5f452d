/*
 * Forwards a permission-setting request: run() posts a callback to the owner's callbackHandler,
 * which calls onPermissionSetting with the source object and the ad name, empty when AdData is
 * null.
 */
package ad.webbridge;

import com.mmc.man.data.AdData;

public class PermissionTask implements Runnable {
	public final AdData data;
	public final Object obj;
	public final MraidAdView owner;

	public PermissionTask(MraidAdView owner, AdData data, Object obj) {
		this.owner = owner;
		this.data = data;
		this.obj = obj;
	}

	public void run() {
		owner.callbackHandler.post(new Runnable() {
			public void run() {
				if (data != null) {
					owner.adListener.onPermissionSetting(obj, data.adName);
				} else {
					owner.adListener.onPermissionSetting(obj, "");
				}

			}
		});
	}
}
