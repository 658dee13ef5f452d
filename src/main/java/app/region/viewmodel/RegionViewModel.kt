package app.region.viewmodel

import app.data.CloudStore
import app.region.loader.FirebaseDbManager

/**
 * Holds the signed-in user's id for the screens and hands it to the data sources that query by
 * it: FirebaseDbManager (renewed screens) and CloudStore (original screens).
 */
class RegionViewModel(private val dbManager: FirebaseDbManager, private val cloudStore: CloudStore) {
    var userId: String?
        get() = dbManager.uid
        set(value) {
            dbManager.uid = value
            cloudStore.tag = value
        }

    var uid: String?
        get() = userId
        set(value) { userId = value }
}
