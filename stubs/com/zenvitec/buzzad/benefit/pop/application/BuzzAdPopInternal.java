// Stand-in for the rewards SDK's pop internals: the component that injects the pop content screen,
// built from the pop config given to BuzzAdBenefit.init and the core of BuzzAdBenefitBase.init.
package com.zenvitec.buzzad.benefit.pop.application;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.pop.BuzzAdPop;
import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.PopContentActivity;
import com.zenvitec.buzzad.benefit.pop.bi.AttributeMapBuilder;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader;

public final class BuzzAdPopInternal {
    private BuzzAdPopInternal() {
    }

    /** Throws when the SDK was not initialised with a pop config. */
    public static Component getComponent() {
        PopConfig popConfig = BuzzAdBenefit.getInstance().getConfig().getPopConfig();
        return new Component(BuzzAdBenefitBase.getInstance().getCore(), popConfig);
    }

    public static final class Component {
        private final BuzzAdBenefitCore core;
        private final PopConfig popConfig;

        Component(BuzzAdBenefitCore core, PopConfig popConfig) {
            if (popConfig == null) throw new IllegalStateException("no pop config");
            this.core = core;
            this.popConfig = popConfig;
        }

        public void inject(PopContentActivity activity) {
            Context context = core.getApplicationContext();
            PreferenceStore store = new PreferenceStore(context, core.getAppId());
            activity.unitId = popConfig.getUnitId();
            activity.popConfig = popConfig;
            activity.popEventTracker = new PopEventTracker(popConfig.getUnitId(), new AttributeMapBuilder() { });
            activity.viewModelFactory = new FeedViewModelFactory(popConfig.buildFeedConfig(context), new FeedItemLoaderManager(),
                    new FeedRemoteConfig(null), core.getBaseRewardUseCase(), core.getUserProfile(), new PointManager(false),
                    new TotalRewardUseCase(), new FeedInterstitialAdLoader());
            activity.pottoStateUseCase = new PottoStateUseCase(store);
            activity.pedometerStateUseCase = new PedometerStateUseCase();
            activity.overlayPermissionUseCase = new OverlayPermissionUseCase();
        }

        public ShowPopUseCase showPopUseCase() {
            return new ShowPopUseCase(new BuzzAdPop(core.getApplicationContext(), popConfig.getUnitId()));
        }
    }

    public static final class ShowPopUseCase {
        private final BuzzAdPop pop;

        ShowPopUseCase(BuzzAdPop pop) {
            this.pop = pop;
        }

        public void showPop() {
            pop.preloadAndShowPop();
        }
    }
}
