/*
 * Links an AdIdTask result back to the BannerHandler, and through it the banner, that began it.
 */
package ads.banner;

import ads.id.AdIdCallback;

public class TaskCallback implements AdIdCallback
{
    public final BannerHandler owner;
    
    public TaskCallback(final BannerHandler owner) {
        super();
        this.owner = owner;
    }
}
