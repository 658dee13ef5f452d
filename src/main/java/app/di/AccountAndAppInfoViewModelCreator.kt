package app.di

import app.data.callbacks.Repositories
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountAndAppInfoViewModelCreator : (Scope, DefinitionParameters) -> AccountAndAppInfoViewModel {
    /**
     * parameters are ignored. Repositories is bound with factory, so each view model gets a fresh
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountAndAppInfoViewModel {
        return AccountAndAppInfoViewModel(scope.get<Repositories>())
    }
}
