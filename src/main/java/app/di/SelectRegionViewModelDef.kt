/*
 * Koin definition that builds a NewSelectRegionViewModel around the NewHistoryRepository resolved
 * from the scope; the parameters holder is not read, and resolution throws if none is registered.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel

object SelectRegionViewModelDef : (Scope, ParametersHolder) -> NewSelectRegionViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): NewSelectRegionViewModel = NewSelectRegionViewModel(
        scope.get<NewHistoryRepository>(),
    )

}
