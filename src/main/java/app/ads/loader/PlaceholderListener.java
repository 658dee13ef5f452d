/*
 * No-op progress hooks given to AdInitManager's request task, so loading shows no indicator; the
 * owner argument is not kept.
 */
package app.ads.loader;

import ad.request2.AdRequestTask;

public class PlaceholderListener implements AdRequestTask.Progress
{

    public PlaceholderListener(AdInitManager owner)
    {
    }

    @Override
    public void show()
    {
    }

    @Override
    public void hide()
    {
    }
};
