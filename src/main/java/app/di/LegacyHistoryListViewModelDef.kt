/*
 * Koin definition that builds the HistoryListViewModel from the viewmodel package, passing the
 * scope's CloudStore and HistoryRepository in that order, parameters unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.HistoryListViewModel

object LegacyHistoryListViewModelDef : (Scope, ParametersHolder) -> HistoryListViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): HistoryListViewModel = HistoryListViewModel(
        scope.get<CloudStore>(),
        scope.get<HistoryRepository>(),
    )

}
