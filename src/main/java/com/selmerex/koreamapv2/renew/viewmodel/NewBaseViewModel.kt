/*
 * Base view model that gives subclasses a message stream of any type and a RegionAction channel
 * for navigation requests.
 */
package com.selmerex.koreamapv2.renew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.common.SingleLiveData
import app.region.ui.action.RegionAction

open class NewBaseViewModel : ViewModel() {

    val _message = MutableLiveData<Any>()
    val message: LiveData<Any> get() = _message

    val appNavigator: SingleLiveData<RegionAction> = SingleLiveData()

}
