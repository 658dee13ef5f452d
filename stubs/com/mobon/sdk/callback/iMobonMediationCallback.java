// Stand-in for the Mobon SDK: results of MediationManager for one ad request.
package com.mobon.sdk.callback;

import com.mobon.manager.AdapterObject;

public interface iMobonMediationCallback {
    void onLoadedAdData(String adData, AdapterObject adapterObject);

    void onAdAdapter(AdapterObject adapterObject);

    void onAdFailedToLoad(String message);

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdCancel();

    void onAppFinish();
}
