// Stand-in for the rewards SDK: told whether the user granted the privacy policy consent.
package com.zenvitec.buzzad.benefit.privacy;

public interface PrivacyPolicyEventListener {
    void onUpdated(boolean granted);
}
