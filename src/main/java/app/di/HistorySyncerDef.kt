package app.di

import app.data.CloudStore
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionRepository
import app.data.callbacks.Repositories

/**
 * Argument order matters: cloud store, then region repository, then history repository.
 */
object HistorySyncerDef : (p.c.c.n.a, p.c.c.k.a) -> Repositories {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): Repositories = Repositories(
        scope.a(CloudStore::class, null, null),
        scope.a(RegionRepository::class, null, null),
        scope.a(HistoryRepository::class, null, null),
    )

}
