/*
 * Koin definition that builds a NewRegionRepository on the scope's FirebaseDbManager; resolution
 * fails if no FirebaseDbManager definition is reachable from that scope.
 */
package app.di

import app.region.loader.FirebaseDbManager
import app.renew.repository.NewRegionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegionServiceDefinition :
    Function2<Scope, ParametersHolder, NewRegionRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewRegionRepository {
        return NewRegionRepository(
            dbManager = scope.get<FirebaseDbManager>()
        )
    }
}
