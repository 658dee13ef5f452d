/*
 * Koin definition that builds a RegionDetailViewModel whose only dependency, RegionRepository,
 * comes from the calling scope; supplied parameters are never read.
 */
package app.di

import app.data.callbacks.RegionRepository
import com.selmerex.koreamapv2.viewmodel.RegionDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegionDetailViewModelDefinition : Function2<Scope, ParametersHolder, RegionDetailViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): RegionDetailViewModel {
        return RegionDetailViewModel(
            regionRepository = scope.get<RegionRepository>()

        )
    }

}
