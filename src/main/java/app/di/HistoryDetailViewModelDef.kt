/*
 * Koin definition that builds a NewHistoryDetailViewModel from the history and region repositories
 * resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel

object HistoryDetailViewModelDef : (Scope, ParametersHolder) -> NewHistoryDetailViewModel {

    /**
     * Order matters: history repository first, region repository second, matching the constructor;
     * the parameters holder is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NewHistoryDetailViewModel = NewHistoryDetailViewModel(
        scope.get<NewHistoryRepository>(),
        scope.get<NewRegionRepository>(),
    )

}
