/*
 * Koin definition that builds a SelectRegionViewModel from the RegionRepository resolved in the
 * calling scope, ignoring any parameters passed at resolution.
 */
package app.di

import app.data.callbacks.RegionRepository
import com.selmerex.koreamapv2.viewmodel.SelectRegionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectRegionViewModelDefinition :
    Function2<Scope, ParametersHolder, SelectRegionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectRegionViewModel {
        return SelectRegionViewModel(
            regionRepository = scope.get<RegionRepository>()
        )
    }
}
