package app.di

import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel

/**
 * Argument order must match the constructor: region repository first, then user repository.
 */
object RegionFillColorViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewRegionFillColorViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewRegionFillColorViewModel = NewRegionFillColorViewModel(
        scope.a(NewRegionRepository::class, null, null),
        scope.a(NewUserRepository::class, null, null),
    )

}
