/*
 * Koin definition that constructs a CloudStore with no dependencies and ignores supplied
 * parameters.
 */
package app.di

import app.data.CloudStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalDatabaseDefinition : Function2<Scope, ParametersHolder, CloudStore>{
    override fun invoke(scope: Scope, params: ParametersHolder): CloudStore {
        return CloudStore()
    }

}
