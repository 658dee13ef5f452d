package app.di

import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import com.selmerex.koreamapv2.viewmodel.HistoryWriteViewModel

/**
 * Argument order matters: cloud store first, then history repository.
 */
object HistoryWriteViewModelDef : (p.c.c.n.a, p.c.c.k.a) -> HistoryWriteViewModel {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): HistoryWriteViewModel = HistoryWriteViewModel(
        scope.a(CloudStore::class, null, null),
        scope.a(HistoryRepository::class, null, null),
    )

}
