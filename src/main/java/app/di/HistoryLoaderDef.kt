package app.di

import app.data.CloudStore
import app.data.callbacks.RegionRepository

/**
 * Built from the cloud store alone, and params are ignored.
 */
object HistoryLoaderDef : (p.c.c.n.a, p.c.c.k.a) -> RegionRepository {

    override fun invoke(scope: p.c.c.n.a, params: p.c.c.k.a): RegionRepository = RegionRepository(
        scope.a(CloudStore::class, null, null),
    )

}
