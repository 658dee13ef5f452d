/*
 * Koin definition that builds a FavoriteHistoryViewModel from a HistoryRepository and a
 * HelperHolder taken from the calling scope, ignoring parameters.
 */
package app.di

import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.FavoriteHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteHistoryViewModelCreator : (Scope, ParametersHolder) -> FavoriteHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteHistoryViewModel {
        // Both are factory bindings, so each call gets new instances.
        return FavoriteHistoryViewModel(
            scope.get<HistoryRepository>(),
            scope.get<HelperHolder>()
        )
    }
}
