/*
 * Koin definition that builds a HistoryRepository from two scope bindings, CloudStore and
 * RegionRepository, ignoring supplied parameters.
 */
package app.di

import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegionUseCaseDefinition : Function2<Scope, ParametersHolder, HistoryRepository>{
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryRepository {
        return HistoryRepository(
            helper = scope.get<CloudStore>(),
            regionRepository = scope.get<RegionRepository>()
        )
    }
}
