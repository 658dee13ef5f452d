/*
 * Koin definition that builds a MainViewModel from two scope bindings; parameters are ignored.
 */
package app.di

import app.data.callbacks.Repositories
import app.data.callbacks.RegionRepository
import com.selmerex.koreamapv2.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
        return MainViewModel(
            userRepository = scope.get<Repositories>(),
            regionRepository = scope.get<RegionRepository>()
        )
    }

}
