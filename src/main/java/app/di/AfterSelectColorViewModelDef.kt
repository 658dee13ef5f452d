package app.di

import com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel

/**
 * The view model takes no dependencies, and scope and params are ignored.
 */
object AfterSelectColorViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> AfterSelectColorViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): AfterSelectColorViewModel = AfterSelectColorViewModel()

}
