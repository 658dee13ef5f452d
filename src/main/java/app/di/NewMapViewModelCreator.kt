/*
 * Koin definition that builds a NewMapViewModel from the scope's NewRegionRepository, a factory
 * binding, so each view model receives its own instance.
 */
package app.di

import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewMapViewModelCreator : (Scope, ParametersHolder) -> NewMapViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewMapViewModel {
        return NewMapViewModel(scope.get<NewRegionRepository>())
    }
}
