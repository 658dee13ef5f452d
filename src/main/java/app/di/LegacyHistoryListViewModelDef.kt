package app.di

import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.HistoryListViewModel

/**
 * Argument order matters: cloud store first, then history repository.
 */
object LegacyHistoryListViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> HistoryListViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): HistoryListViewModel = HistoryListViewModel(
        scope.a(CloudStore::class, null, null),
        scope.a(HistoryRepository::class, null, null),
    )

}
