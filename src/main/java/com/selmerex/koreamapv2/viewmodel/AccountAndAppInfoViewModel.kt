/*
 * deleteUser only asks the region repository for regions, passing a SyncRegionsHandler built from
 * the repositories and both callbacks. When the helper's tag is null or blank, nothing is
 * requested and neither callback runs.
 */
package com.selmerex.koreamapv2.viewmodel

import app.data.callbacks.Repositories
import app.data.callbacks.SyncRegionsHandler
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel

class AccountAndAppInfoViewModel(private val userRepository: Repositories) : BaseViewModel() {

    fun deleteUser(onSuccessDeleted: (() -> Unit)?, error: () -> Unit) {
        if (!userRepository.helper.tag.isNullOrBlank()) {
            userRepository.regionRepository.getRegions(SyncRegionsHandler(userRepository, error, onSuccessDeleted))
        }
    }


}
