/*
 * Koin definition that builds a NewUserRepository around the scope's FirebaseDbManager, which must
 * therefore be resolvable when this runs.
 */
package app.di

import app.region.loader.FirebaseDbManager
import app.renew.repository.NewUserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryServiceDefinition :
    Function2<Scope, ParametersHolder, NewUserRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewUserRepository {
        return NewUserRepository(dbManager = scope.get<FirebaseDbManager>()

        )
    }
}
