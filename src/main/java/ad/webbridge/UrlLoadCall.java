/*
 * Callable wrapper for a clicked URL: call() starts a new thread running UrlClickTask and returns
 * TRUE at once, before the click is handled.
 */
package ad.webbridge;

import java.util.concurrent.Callable;

public class UrlLoadCall implements Callable {
	public final AdWebViewClient client;
	public final String url;

	public UrlLoadCall(AdWebViewClient client, String url) {
		this.client = client;
		this.url = url;
	}

	public Object call() throws Exception {
		(new Thread(new UrlClickTask(this))).start();
		return Boolean.TRUE;
	}
}
