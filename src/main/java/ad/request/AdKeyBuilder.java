/*
 * Turns an ad's publisher, media and e values into one lookup key.
 */
package ad.request;

import com.mmc.man.data.AdData;

public class AdKeyBuilder {
    public String buildKey(AdData adData) {
        return String.valueOf(adData.publisher + adData.media + adData.e);
    }
}
