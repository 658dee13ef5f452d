package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.region.error.LoginRequiredException
import app.data.callbacks.RegionColorCallback
import app.data.callbacks.RegionColorJsonCallback
import app.data.callbacks.RegionRepository
import app.data.callbacks.Repositories
import com.selmerex.koreamapv2.db.vo.DBRegion
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import f.k.b.d.l.k_2
import f.k.d.t.c0

class MainViewModel(
    private val userRepository: Repositories,
    private val regionRepository: RegionRepository
) : BaseViewModel() {


    /**
     * postValue lets callbacks on any thread publish scripts; several posts before the main thread
     * runs may leave only the last one delivered.
     */
    private val _callJavascript = MutableLiveData<String>()
    fun setCallJavascript(script: String) {
        _callJavascript.postValue(script)
    }

    /**
     * Throws LoginRequiredException when helper.tag is null or blank; otherwise writes the user's
     * regions document, keyed by tag, with a user_id field.
     */
    fun init() {
        if (userRepository.helper.tag.isNullOrBlank()) {
            throw LoginRequiredException()
        }
        userRepository.helper.firestore.a("regions")
            .i("${userRepository.helper.tag}")
            .c(
                mapOf("user_id" to "${userRepository.helper.tag}"),
                c0.c
            )
    }


    /**
     * Unlike init, a missing tag skips the insert without an exception.
     */
    fun insertRegion(name: String, code: String, color: String) {
        if (regionRepository.helper.tag.isNullOrBlank()) {
            return
        }
        // Regions written here are always marked as visited.
        val dbRegion = DBRegion(
            region_code = code,
            region_name = name,
            region_color = color,
            is_visited = true
        )

        val callback = c0.d
        regionRepository.helper.firestore.a("regions/${regionRepository.helper.tag}/region")
            .i(code)
            .c(dbRegion, callback)
            .e(
                k_2.a,
                RegionColorCallback(
                    { code, color ->
                        val call = "javascript:fillColor('$code', '$color', '$name');"
                        // The page's fillColor receives code, color and name as quoted strings.
                        _callJavascript.postValue(call)
                    },
                    code,
                    color
                )
            )
    }

    /**
     * Throws LoginRequiredException without a tag; the loaded regions reach the map as one JSON
     * string through onLoadMap.
     */
    fun selectRegionAllToJson() {
        if (regionRepository.helper.tag.isNullOrBlank()) {
            throw LoginRequiredException()
        }
        regionRepository.helper.firestore.a("regions/${regionRepository.helper.tag}/region")
            .a()
            .e(
                k_2.a,
                RegionColorJsonCallback(
                    { json ->
                        val call = "javascript:onLoadMap('$json');"
                        _callJavascript.postValue(call)
                    })
            )

    }


    fun getCallJavascript(): LiveData<String> = _callJavascript

    fun deleteRegion(code: String) {
        regionRepository.saveRegion(code, {
            val call = "javascript:deleteColor($it);"
            _callJavascript.postValue(call)
        })
    }
}
