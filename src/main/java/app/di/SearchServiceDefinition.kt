/*
 * Koin definition that builds a NewHistoryRepository over the scope's FirebaseDbManager;
 * parameters supplied at resolution time are not used.
 */
package app.di

import app.region.loader.FirebaseDbManager
import app.renew.repository.NewHistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchServiceDefinition : Function2<Scope, ParametersHolder, NewHistoryRepository>{
    override fun invoke(scope: Scope, params: ParametersHolder): NewHistoryRepository {
        return NewHistoryRepository(
            dbManager = scope.get<FirebaseDbManager>()
        )
    }

}
