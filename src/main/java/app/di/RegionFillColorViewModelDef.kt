/*
 * Koin definition that builds a NewRegionFillColorViewModel from the scope's NewRegionRepository
 * and NewUserRepository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel

object RegionFillColorViewModelDef : (Scope, ParametersHolder) -> NewRegionFillColorViewModel {

    /**
     * Constructor order is region repository, then user repository; the parameters holder is not
     * read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NewRegionFillColorViewModel = NewRegionFillColorViewModel(
        scope.get<NewRegionRepository>(),
        scope.get<NewUserRepository>(),
    )

}
