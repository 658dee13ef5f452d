/*
 * Koin definition that builds a FirebaseDbManager with no dependencies, ignoring any parameters
 * passed at resolution time.
 */
package app.di

import app.region.loader.FirebaseDbManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiClientDefinition : Function2<Scope, ParametersHolder, FirebaseDbManager>{
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseDbManager {
        return FirebaseDbManager()
    }

}
