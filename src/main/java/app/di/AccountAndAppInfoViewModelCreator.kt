/*
 * Koin definition that builds an AccountAndAppInfoViewModel from the scope's Repositories binding
 * and ignores any parameters.
 */
package app.di

import app.data.callbacks.Repositories
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountAndAppInfoViewModelCreator : (Scope, ParametersHolder) -> AccountAndAppInfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountAndAppInfoViewModel {
        // Repositories is a factory binding, so each view model gets a fresh instance.
        return AccountAndAppInfoViewModel(scope.get<Repositories>())
    }
}
