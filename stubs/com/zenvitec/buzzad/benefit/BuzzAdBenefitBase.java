// Stand-in for the rewards SDK: its entry. init creates the core and registers the component
// provider ("BuzzAdBenefit" in Injection.providerMap) that the SDK's views inject from.
package com.zenvitec.buzzad.benefit;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.dagger.base.Injection;

public class BuzzAdBenefitBase {
    private static BuzzAdBenefitBase instance;
    private final BuzzAdBenefitCore core;

    private BuzzAdBenefitBase(BuzzAdBenefitCore core) {
        this.core = core;
    }

    public static synchronized BuzzAdBenefitBase getInstance() {
        return instance;
    }

    public static synchronized void init(Context context, String appId, String feedUnitId) {
        instance = new BuzzAdBenefitBase(new BuzzAdBenefitCore(context, appId));
        Injection.INSTANCE.getProviderMap().put("BuzzAdBenefit", new BenefitComponentProvider(instance.core, feedUnitId));
    }

    public BuzzAdBenefitCore getCore() {
        return core;
    }
}
