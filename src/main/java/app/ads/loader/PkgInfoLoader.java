package app.ads.loader;

import android.util.Log;

import ad.parse.PkgInfoParser;
import f.k.b.d.g.a.q72;

/**
 * Restores pkgInfo from the q72.Y value for this adData. An empty value leaves pkgInfo unchanged,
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
            if(!"".equals(q72.Y(loader.context, loader.adData)))
            {
                PkgInfoParser parser = new PkgInfoParser();

                parser.parsePkgInfo(q72.Y(loader.context, loader.adData));
                loader.pkgInfo = parser.pkgInfo;
            }
        } catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
    }
}
