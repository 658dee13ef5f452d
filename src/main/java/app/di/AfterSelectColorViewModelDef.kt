/*
 * Koin definition function that constructs a new AfterSelectColorViewModel on each invoke, with no
 * dependencies; the scope and parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel

object AfterSelectColorViewModelDef : (Scope, ParametersHolder) -> AfterSelectColorViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): AfterSelectColorViewModel = AfterSelectColorViewModel()

}
