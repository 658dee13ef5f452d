package app.di

import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMapViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewMapViewModelCreator : (Scope, DefinitionParameters) -> NewMapViewModel {
    /**
     * parameters are unused. NewRegionRepository is factory-bound, so this view model gets its own
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewMapViewModel {
        return NewMapViewModel(scope.get<NewRegionRepository>())
    }
}
