package app.data.callbacks

import app.data.CloudStore

/**
 * Bundles the store and both repositories so that handlers share one set.
 */
internal class Repositories(
    val helper: CloudStore,
    val regionRepository: RegionRepository,
    val historyRepository: HistoryRepository
)
