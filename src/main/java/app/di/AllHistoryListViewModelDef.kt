package app.di

import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel

/**
 * Supplies only the history repository, with null for both other arguments.
 */
object AllHistoryListViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> NewAllHistoryListViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): NewAllHistoryListViewModel = NewAllHistoryListViewModel(
        scope.a(NewHistoryRepository::class, null, null)
    )

}
