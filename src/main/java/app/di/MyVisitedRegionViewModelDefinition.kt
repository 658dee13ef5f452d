/*
 * Koin definition that builds a MyVisitedRegionViewModel, looking up RegionRepository in the
 * calling scope each time; parameters passed at resolution are ignored, so the view model takes no
 * runtime arguments.
 */
package app.di

import app.data.callbacks.RegionRepository
import com.selmerex.koreamapv2.viewmodel.MyVisitedRegionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyVisitedRegionViewModelDefinition : Function2<Scope, ParametersHolder, MyVisitedRegionViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): MyVisitedRegionViewModel {
        return MyVisitedRegionViewModel(
         regionRepository = scope.get<RegionRepository>()
        )
    }
}
