/*
 * Koin definition that constructs a new LoginViewModel with no dependencies; scope and parameters
 * go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.selmerex.koreamapv2.viewmodel.LoginViewModel

object LoginViewModelDef : Function2<Scope, ParametersHolder, LoginViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel = LoginViewModel()

}
