/*
 * Koin definition that constructs a ShareViewModel with no dependencies, never reading the scope
 * or supplied parameters.
 */
package app.di

import com.selmerex.koreamapv2.viewmodel.ShareViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShareViewModelDefinition : Function2<Scope, ParametersHolder, ShareViewModel>{
    override fun invoke(scope: Scope, params: ParametersHolder): ShareViewModel {
        return ShareViewModel()
    }

}
