package app.di

import com.selmerex.koreamapv2.viewmodel.LoginViewModel

/**
 * The view model takes no dependencies, and scope and params are ignored.
 */
object LoginViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> LoginViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): LoginViewModel = LoginViewModel()

}
