/*
 * Loads all region data as JSON and turns it into a javascript: URL string that observers of
 * callJavascript receive. ready() must run first, or selectRegionAllToJson() returns without doing
 * any work. setCallJavascript posts any other script through the same LiveData.
 */
package com.selmerex.koreamapv2.renew.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.region.error.LoginRequiredException
import app.renew.repository.NewRegionRepository
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import kotlinx.coroutines.launch

class NewMapViewModel(
    private val regionRepository: NewRegionRepository
) : NewBaseViewModel() {

    private var _isReady: Boolean = false

    private val _callJavascript = MutableLiveData<String>()
    val callJavascript: LiveData<String> get() = _callJavascript

    private val _userStatus = MutableLiveData<Any>()

    val userStatus: LiveData<Any> get() = _userStatus

    fun ready() {
        _isReady = true
    }

    fun selectRegionAllToJson() {
        // Before ready() the request is dropped, not queued, so a later call to ready() on its own
        // loads nothing.
        if (!_isReady) return
        viewModelScope.launch {
            try {
                val json = regionRepository.selectAllRegionToJsonString()
                // The JSON goes inside single quotes as the argument to onLoadMap. On
                // LoginRequiredException the same function is called with an empty string instead.
                _callJavascript.postValue("javascript:onLoadMap(\'${json}\');")
            } catch (e: LoginRequiredException) {
                // 로그인하지 않은 경우 빈 값으로 지도 로드
                _callJavascript.postValue("javascript:onLoadMap(\'\');")
            }
        }
    }

    fun setCallJavascript(script: String) {
        _callJavascript.postValue(script)
    }
}
