/*
 * Connects the map screen to the signed-in user's region documents in Firestore. Each write or
 * read on those documents ends by posting a javascript: call string, which observers of
 * getCallJavascript can run in the map page. Region documents live under regions/<tag>/region,
 * with one document per region code. init and selectRegionAllToJson throw LoginRequiredException
 * when the helper's tag is null or blank.
 */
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
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.SetOptions

class MainViewModel(
    private val userRepository: Repositories,
    private val regionRepository: RegionRepository
) : BaseViewModel() {


    /**
     * Holds the latest script for the map page. postValue lets any thread set it, but values
     * posted before the main thread handles them collapse into the last one.
     */
    private val _callJavascript = MutableLiveData<String>()
    fun setCallJavascript(script: String) {
        _callJavascript.postValue(script)
    }

    fun init() {
        if (userRepository.helper.tag.isNullOrBlank()) {
            throw LoginRequiredException()
        }
        // set is called without merge options, so this replaces the tag's document with only the
        // user_id field.
        userRepository.helper.firestore.collection("regions")
            .document("${userRepository.helper.tag}")
            .set(
                mapOf("user_id" to "${userRepository.helper.tag}")
            )
    }


    fun insertRegion(code: String, color: String, name: String) {
        // Unlike init, a missing tag makes this return silently instead of throwing.
        if (regionRepository.helper.tag.isNullOrBlank()) {
            return
        }
        val dbRegion = DBRegion(
            region_code = code,
            region_name = name,
            fill_color = color,
            select = true
        )

        // Merge keeps stored fields that DBRegion does not set. Because the document id is the
        // code, inserting the same code again updates that one document.
        val callback = SetOptions.merge()
        regionRepository.helper.firestore.collection("regions/${regionRepository.helper.tag}/region")
            .document(code)
            .set(dbRegion, callback)
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                RegionColorCallback(
                    { code, color ->
                        val call = "javascript:fillColor('$code', '$color', '$name');"
                        // With code A1 and color #ff0000 from the callback and name Seoul, the
                        // posted string is javascript:fillColor('A1', '#ff0000', 'Seoul');.
                        _callJavascript.postValue(call)
                    },
                    code,
                    color
                )
            )
    }

    fun selectRegionAllToJson() {
        if (regionRepository.helper.tag.isNullOrBlank()) {
            throw LoginRequiredException()
        }
        // Reads the whole region subcollection once and puts the JSON from RegionColorJsonCallback
        // inside single quotes as the onLoadMap argument.
        regionRepository.helper.firestore.collection("regions/${regionRepository.helper.tag}/region")
            .get()
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                RegionColorJsonCallback(
                    { json ->
                        val call = "javascript:onLoadMap('$json');"
                        _callJavascript.postValue(call)
                    })
            )

    }


    fun getCallJavascript(): LiveData<String> = _callJavascript

    /**
     * The signed-in user's id, which the drawer header copies and the merge notice mails to
     * support.
     */
    val email: String?
        get() = userRepository.helper.tag

    fun deleteRegion(code: String) {
        // The value handed back is placed in deleteColor without quotes, unlike the other scripts.
        regionRepository.saveRegion(code, {
            val call = "javascript:deleteColor($it);"
            _callJavascript.postValue(call)
        })
    }
}
