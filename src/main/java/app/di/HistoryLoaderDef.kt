/*
 * Koin definition, declared as a Function2, that constructs a RegionRepository around the
 * CloudStore resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.CloudStore
import app.data.callbacks.RegionRepository

object HistoryLoaderDef : Function2<Scope, ParametersHolder, RegionRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): RegionRepository = RegionRepository(
        scope.get<CloudStore>(),
    )

}
