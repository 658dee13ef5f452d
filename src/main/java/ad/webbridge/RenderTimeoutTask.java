/*
 * Runs when the render timeout expires: if the container's ready flag is still set, it posts a
 * "devicerenderingtimeout" failure with code 408, and in either case it then calls
 * cancelPendingHide.
 */
package ad.webbridge;

public class RenderTimeoutTask implements Runnable {
	public final AdWebViewClient client;

	public RenderTimeoutTask(AdWebViewClient client) {
		this.client = client;
	}

	public void run() {
		if (this.client.setup.container.ready) {
			this.client.setup.container.postFailure(this.client.setup.listener, this.client.setup.container.adData, "devicerenderingtimeout", "408", "");
		}

		this.client.setup.container.cancelPendingHide();
	}
}
