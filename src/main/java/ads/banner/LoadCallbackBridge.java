/*
 * Passed to ScheduledLoadTask as its load callback and keeps no state.
 */
package ads.banner;

import app.ads.loader.AdInitManager;

public class LoadCallbackBridge implements AdInitManager.LoadCallback
{
    public LoadCallbackBridge(final TaskCallback callback) {
    }
}
