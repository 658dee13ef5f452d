package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionRepository
import app.data.callbacks.Repositories

/**
 * Builds a Repositories from CloudStore, RegionRepository and HistoryRepository, passed in that
 * order; all three must be resolvable in the same scope, including RegionRepository's own
 * CloudStore dependency.
 */
object HistorySyncerDef : Function2<Scope, ParametersHolder, Repositories> {

    override fun invoke(scope: Scope, params: ParametersHolder): Repositories = Repositories(
        scope.get<CloudStore>(),
        scope.get<RegionRepository>(),
        scope.get<HistoryRepository>(),
    )

}
