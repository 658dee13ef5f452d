package app.ads.loader;

import android.util.Log;

import ad.parse.PkgInfoParser;

/**
 * Restores pkgInfo from the stored pkgInfo for this adData. An empty value leaves pkgInfo unchanged,
 * and parse errors are logged.
 */
public class PkgInfoLoader implements Runnable
{
    public final AdPackageManager loader;

    public PkgInfoLoader(AdPackageManager loader)
    {
        this.loader = loader;
    }

    @Override
    public void run()
    {
        try
        {
            if(!"".equals(loader.context.getSharedPreferences("AdPkgManData", 0).getString("pkgInfo_" + loader.adData.publisher + "_" + loader.adData.media, "")))
            {
                PkgInfoParser parser = new PkgInfoParser();

                parser.parsePkgInfo(loader.context.getSharedPreferences("AdPkgManData", 0).getString("pkgInfo_" + loader.adData.publisher + "_" + loader.adData.media, ""));
                loader.pkgInfo = parser.pkgInfo;
            }
        } catch(Exception e)
        {
            Log.e("PkgInfoLoader", Log.getStackTraceString(e));
        }
    }
}
