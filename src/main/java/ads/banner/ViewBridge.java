/*
 * Location callback handed to LocationHelper.getLocation, holding the banner it was created for.
 */
package ads.banner;

import ad.request.LocationHelper;

public class ViewBridge implements LocationHelper.LocationCallback
{
    public final BannerView view;
    
    public ViewBridge(final BannerView view) {
        super();
        this.view = view;
    }
}
