/*
 * Koin definition that constructs a NewMainViewModel from three repositories resolved in the
 * calling scope. Any parameters passed at injection are not used.
 */
package app.di

import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewMainViewModelCreator : (Scope, ParametersHolder) -> NewMainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewMainViewModel {
        // The arguments follow the constructor order (region, user, then history repository), and
        // Koin resolves each one by its type.
        return NewMainViewModel(
            scope.get<NewRegionRepository>(),
            scope.get<NewUserRepository>(),
            scope.get<NewHistoryRepository>()
        )
    }
}
