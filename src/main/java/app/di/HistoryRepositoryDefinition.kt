/*
 * Koin definition that wraps the scope's CloudStore in a new HelperHolder on each call, ignoring
 * supplied parameters.
 */
package app.di

import app.data.CloudStore
import app.data.callbacks.HelperHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryRepositoryDefinition : Function2<Scope, ParametersHolder, HelperHolder>{
    override fun invoke(scope: Scope, params: ParametersHolder): HelperHolder {
        return HelperHolder(
            helper = scope.get<CloudStore>()
        )

    }

}
