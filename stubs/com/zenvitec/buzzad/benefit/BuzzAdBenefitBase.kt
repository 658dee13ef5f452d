// Stand-in for the rewards SDK: its entry. init creates the core and registers the component
// provider ("BuzzAdBenefit" in Injection.providerMap) that the SDK's views inject from.
package com.zenvitec.buzzad.benefit

import android.content.Context
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.dagger.base.Injection

class BuzzAdBenefitBase private constructor(val core: BuzzAdBenefitCore) {
    companion object {
        private var instance: BuzzAdBenefitBase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BuzzAdBenefitBase? = instance

        @JvmStatic
        @Synchronized
        fun init(context: Context, appId: String, feedUnitId: String?) {
            val base = BuzzAdBenefitBase(BuzzAdBenefitCore(context, appId))
            instance = base
            Injection.providerMap["BuzzAdBenefit"] = BenefitComponentProvider(base.core, feedUnitId)
        }
    }
}
