/*
 * Koin definition that builds a HistoryDetailViewModel from two repositories resolved in the
 * calling scope; supplied parameters are unused.
 */
package app.di

import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.HistoryDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryDetailViewModelDefinition : Function2<Scope, ParametersHolder, HistoryDetailViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryDetailViewModel {
        return HistoryDetailViewModel(
            historyRepository = scope.get<HistoryRepository>(),
            favoriteRepository = scope.get<HelperHolder>()
        )
    }
}
