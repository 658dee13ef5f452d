/*
 * Koin definition that constructs a new NewRegionFillColorSelectViewModel with no dependencies,
 * ignoring both the scope and the parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel

object RegionFillColorSelectViewModelDef : (Scope, ParametersHolder) -> NewRegionFillColorSelectViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): NewRegionFillColorSelectViewModel = NewRegionFillColorSelectViewModel()

}
