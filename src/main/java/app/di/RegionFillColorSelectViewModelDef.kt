package app.di

import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel

/**
 * The view model takes no dependencies, and scope and params are ignored.
 */
object RegionFillColorSelectViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewRegionFillColorSelectViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewRegionFillColorSelectViewModel = NewRegionFillColorSelectViewModel()

}
