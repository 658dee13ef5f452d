// Stand-in for the rewards SDK: its component provider, wiring the SDK's parts in this tree as
// the SDK's generated components would.
package com.zenvitec.buzzad.benefit

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush_MembersInjector
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver_MembersInjector
import com.zenvitec.buzzad.benefit.presentation.notification.LaunchActivityLifecycleObserver
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayLocalDataSource
import com.zenvitec.buzzad.benefit.presentation.overlay.data.NativeToFeedOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayUseCase
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayPresenter
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView

class BenefitComponentProvider(
    private val core: BuzzAdBenefitCore,
    private val feedUnitId: String?
) : NativeComponentProvider, PushComponentProvider {
    private val privacyPolicyManager = PrivacyPolicyManager(core.applicationContext)
    private val launchActivityLifecycleObserver = LaunchActivityLifecycleObserver()

    override fun getNativeComponent(unitId: String): NativeComponent = NativeUnitComponent(core, feedUnitId, unitId)

    override fun getPushComponent(): PushComponent = object : PushComponent {
        override fun inject(buzzAdPush: BuzzAdPush) {
            BuzzAdPush_MembersInjector.create(
                { core.appId },
                { core.applicationContext },
                { privacyPolicyManager },
                { launchActivityLifecycleObserver }
            ).injectMembers(buzzAdPush)
        }

        override fun inject(receiver: PushNotificationReceiver) {
            PushNotificationReceiver_MembersInjector.create { launchActivityLifecycleObserver }.injectMembers(receiver)
        }
    }
}

internal class NativeUnitComponent(
    private val core: BuzzAdBenefitCore,
    private val feedUnitId: String?,
    private val unitId: String
) : NativeComponent {
    override fun inject(view: NativeToFeedOverlayView) {
        val dataSource = NativeToFeedOverlayLocalDataSource(PreferenceStore(core.applicationContext, core.appId))
        view.presenter = NativeToFeedOverlayPresenter(
            NativeToFeedOverlayUseCase(NativeToFeedOverlayRepositoryImpl(dataSource)),
            core.baseRewardUseCase,
            NativeEventTracker(unitId),
            feedUnitId,
            core
        )
        view.nativeUnitId = unitId
        view.navigateToFeedCommand = NavigateCommand()
    }
}
