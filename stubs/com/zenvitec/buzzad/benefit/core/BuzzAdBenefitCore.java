// Stand-in for the rewards SDK: its core state (app, user).
package com.zenvitec.buzzad.benefit.core;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;

public class BuzzAdBenefitCore {
    private final Context applicationContext;
    private final String appId;
    private UserProfile userProfile;
    private final BaseRewardUseCase baseRewardUseCase = new BaseRewardUseCase();
    private final CampaignEventDispatcher campaignEventDispatcher = new CampaignEventDispatcher();

    public BuzzAdBenefitCore(Context context, String appId) {
        this.applicationContext = context.getApplicationContext();
        this.appId = appId;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAppId() {
        return appId;
    }

    public CampaignEventDispatcher getCampaignEventDispatcher() {
        return campaignEventDispatcher;
    }

    public BaseRewardUseCase getBaseRewardUseCase() {
        return baseRewardUseCase;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
