/*
 * Koin definition that resolves the region, user and history repositories from the scope and
 * passes them to a new NewMyInfoViewModel.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel

object MyInfoViewModelDef : (Scope, ParametersHolder) -> NewMyInfoViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): NewMyInfoViewModel {
        val regionRepository: NewRegionRepository = scope.get<NewRegionRepository>()
        val userRepository: NewUserRepository = scope.get<NewUserRepository>()
        val historyRepository: NewHistoryRepository = scope.get<NewHistoryRepository>()
        // Resolution runs region, user, history, but the constructor takes region, history, user;
        // keep this argument order if the constructor changes, since all three are distinct types.
        return NewMyInfoViewModel(
            regionRepository,
            historyRepository,
            userRepository,
        )
    }

}
