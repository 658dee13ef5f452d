/*
 * Koin definition that builds a NewDashBoardViewModel from two repositories resolved from the
 * scope, ignoring the parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewDashBoardViewModel

object DashBoardViewModelDef : (Scope, ParametersHolder) -> NewDashBoardViewModel {

    /**
     * Arguments go in constructor order: NewHistoryRepository first, NewRegionRepository second.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NewDashBoardViewModel = NewDashBoardViewModel(
        scope.get<NewHistoryRepository>(),
        scope.get<NewRegionRepository>(),
    )

}
