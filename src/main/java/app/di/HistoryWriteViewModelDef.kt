package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.HistoryWriteViewModel

/**
 * Koin definition that builds a HistoryWriteViewModel from the scope's CloudStore and
 * HistoryRepository, in that order, without reading the parameters holder.
 */
object HistoryWriteViewModelDef : Function2<Scope, ParametersHolder, HistoryWriteViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): HistoryWriteViewModel = HistoryWriteViewModel(
        scope.get<CloudStore>(),
        scope.get<HistoryRepository>(),
    )

}
