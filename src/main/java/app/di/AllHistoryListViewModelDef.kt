/*
 * Koin definition that builds a NewAllHistoryListViewModel from the NewHistoryRepository it
 * resolves from the given scope; the parameters holder is not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel

object AllHistoryListViewModelDef : (Scope, ParametersHolder) -> NewAllHistoryListViewModel {

    /**
     * scope.get throws if no NewHistoryRepository definition can be resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NewAllHistoryListViewModel = NewAllHistoryListViewModel(
        scope.get<NewHistoryRepository>()
    )

}
