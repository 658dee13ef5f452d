package app.di

import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel

/**
 * Builds the view model from the history repository, passing null for both other arguments.
 */
object SelectRegionViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewSelectRegionViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewSelectRegionViewModel = NewSelectRegionViewModel(
        scope.a(NewHistoryRepository::class, null, null),
    )

}
