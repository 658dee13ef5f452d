// Stand-in for the rewards SDK: a click on a campaign: dispatches the click, then hands the landing
// URL to the listener, or without one to the launcher.
package com.zenvitec.buzzad.benefit.presentation.common;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;

public class CampaignInteractor {
    public interface OnLandingListener {
        void onLanding(String landingUrl);
    }

    private final Context context;
    private final CampaignEventDispatcher dispatcher;
    private final Launcher launcher;

    public CampaignInteractor(Context context, CampaignEventDispatcher dispatcher, Launcher launcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.launcher = launcher;
    }

    public void click(NativeArticle article, OnLandingListener listener) {
        dispatcher.dispatchClick(article.getId());
        if (listener != null) listener.onLanding(article.getLandingUrl());
        else if (launcher != null) launcher.launch(context, article.getLandingUrl());
    }
}
