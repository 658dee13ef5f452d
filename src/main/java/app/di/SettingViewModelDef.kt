/*
 * Koin definition that builds a SettingViewModel from the scope's FirebaseDbManager and
 * NewUserRepository, in that order, without reading the parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.region.loader.FirebaseDbManager
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel

object SettingViewModelDef : (Scope, ParametersHolder) -> SettingViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingViewModel = SettingViewModel(
        scope.get<FirebaseDbManager>(), scope.get<NewUserRepository>(),
    )

}
