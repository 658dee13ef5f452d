package app.di

import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel

/**
 * Supplies only the history repository, with null for both other arguments.
 */
object HistoryListViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewHistoryListViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewHistoryListViewModel = NewHistoryListViewModel(
        scope.a(NewHistoryRepository::class, null, null)
    )

}
