/*
 * Groups the CloudStore with the region and history repositories.
 */
package app.data.callbacks

import app.data.CloudStore

class Repositories(
    val helper: CloudStore,
    val regionRepository: RegionRepository,
    val historyRepository: HistoryRepository
)
