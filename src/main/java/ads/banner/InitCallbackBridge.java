/*
 * Holds the TaskCallback of one request and is passed to PkgLoadTask as its callback.
 */
package ads.banner;

import app.ads.loader.AdPackageManager;

public class InitCallbackBridge implements AdPackageManager.PackageCallback
{
    public final TaskCallback callback;
    
    public InitCallbackBridge(final TaskCallback callback) {
        super();
        this.callback = callback;
    }
}
