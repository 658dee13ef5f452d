/*
 * Holds the advertising ID string that AdIdTask copies into DefaultUrls.adId.
 */
package ads.id;

public final class AdIdInfo
{
    public final String adId;
    
    public AdIdInfo(final String adId, final boolean b) {
        this.adId = adId;
    }
}
