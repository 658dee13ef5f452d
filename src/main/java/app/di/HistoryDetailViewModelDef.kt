package app.di

import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel

/**
 * Argument order must match the constructor: history repository first, then region repository.
 */
object HistoryDetailViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewHistoryDetailViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewHistoryDetailViewModel = NewHistoryDetailViewModel(
        scope.a(NewHistoryRepository::class, null, null),
        scope.a(NewRegionRepository::class, null, null),
    )

}
