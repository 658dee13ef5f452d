/*
 * Koin definition that builds a NewHistoryListViewModel around the NewHistoryRepository resolved
 * from the scope; the parameters holder is not read, and resolution throws if no repository is
 * registered.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel

object HistoryListViewModelDef : (Scope, ParametersHolder) -> NewHistoryListViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): NewHistoryListViewModel = NewHistoryListViewModel(
        scope.get<NewHistoryRepository>()
    )

}
