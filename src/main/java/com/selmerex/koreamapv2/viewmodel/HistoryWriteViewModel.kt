package com.selmerex.koreamapv2.viewmodel

import android.net.Uri
import app.history.model.History
import app.history.model.HistoryImage
import app.data.CloudStore
import app.data.callbacks.FailureCallback
import app.data.callbacks.HistoryRepository
import app.data.callbacks.ImageUploadListener
import app.data.callbacks.RegionDetailLoader
import app.data.callbacks.RegionHistorySaver
import com.google.firebase.storage.StorageMetadata
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import io.reactivex.Observable
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Holds the region, date and key chosen on the write screen and builds the image-upload and save
 * steps from them.
 */
class HistoryWriteViewModel(
    private val helper: CloudStore,
    private val historyRepository: HistoryRepository
) : BaseViewModel() {
    var selectRegion: MapRegion? = null //메인에서 선택된 지역
    var selectDate: Date? = null
    var selectKey: String?=null //데이터 업데이트시 어떤 정보를 보여줘야 하는가.
    var isEdit: Boolean = false ///이미 정보가 있는곳인지 아닌지.
    /* 텍스트 데이터 s*/
    /**
     * 선택된 날짜와 위치로 추억을 저장.
     * @param title String 앱에서 보여줄 게시물 제목
     * @param memo String 사용자가 직접 작성한 메모
     * @param date Date 추억의 날짜
     * @param images List<String> storage 에 업로드된 이미지리스트
     */
    fun insertHistory(
        title: String,
        memo: String,
        date: Date,
        images: List<String> = ArrayList(),
        callback: (History) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        var key = ""



        // An edit with a selectKey reuses it so the existing entry is written again; a new entry,
        // or an edit without a key, gets helper.tag followed by a UUID with dashes removed (32 hex
        // characters).
        if (isEdit) {
            if (selectKey == null) {
                key = helper.tag+UUID.randomUUID().toString().replace("-", "")
            } else {
                key = selectKey!!
            }
        } else {
            key = helper.tag+UUID.randomUUID().toString().replace("-", "")
        }
        val list = images.map {
            HistoryImage(it)
        }

        // If selectRegion or its code is null, nothing is loaded or saved and neither callback nor
        // onError runs.
        val model = History(
            key = "",
            historyKey = key,
            memo = memo,
            date = date,
            title = title,
            historyImages = list
        )
        /*저장하기 위한 준비과정. 지역 데이터를 가져와야한다. */

        this.selectRegion?.code?.let { code ->


            if (isEdit) {
                // Edits go through RegionDetailLoader and new entries through RegionHistorySaver;
                // both get the same model and region code.
                historyRepository.regionRepository.getRegion(
                    code,
                    RegionDetailLoader(
                        historyRepository,
                        model,
                        code,
                        { h -> callback(h) },
                        onError
                    )
                )
            } else {
                historyRepository.regionRepository.getRegion(
                    code,
                    RegionHistorySaver(
                        model,
                        historyRepository,
                        code,
                        { h -> callback(h) },
                        onError
                    )
                )
            }

        }
    }


    /**
     * Month is zero-based as Calendar expects (0 = January). Hour, minute, second and millisecond
     * keep the current time's values, so two calls for the same day can give different Dates.
     */
    fun convertStringToDate(year: Int, month: Int, day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return calendar.time
    }
    /* 텍스트 데이터 e*/

    /* 이미지 데이터 s */
    /**
     * 각 이미지의 현재 경로를 그대로 전달하는 Observable 목록을 만든다.
     */
    fun createBeforeList(items: List<HistoryImage>): List<Observable<String>> {
        val afterImageList = ArrayList<Observable<String>>()
        for (data in items) {
            // Emits the existing path once and completes, unless the subscriber is already
            // disposed.
            val observable = Observable.create<String> { e ->
                if (!e.isDisposed) {
                    e.onNext(data.path)
                    e.onComplete()
                }
            }
            afterImageList.add(observable)
        }

        return afterImageList
    }

    /**
     * 이미지를 업로드하고, 업로드가 성공하면 변경된 경로를 전달하는 Observable 목록을 만든다.
     * error 는 이미지 업로드에 실패했을 때 호출된다.
     */
    fun createAfterList(
        items: List<HistoryImage>,
        error: (() -> Unit)? = null
    ): List<Observable<String>> {
        val afterImageList = ArrayList<Observable<String>>()
        for (data in items) {
            // The upload starts only when subscribed. On success the item's path is replaced with
            // the returned url before it is emitted; on failure error is called and the stream
            // completes without a value.
            val observable = Observable.create<String> { e ->
                if (!e.isDisposed) {
                    uploadFile(data.path,
                        {
                            data.path = it
                            e.onNext(it)
                            e.onComplete()
                        },
                        {
                            error?.let { it() }
                            e.onComplete()
                        })
                }
            }
            afterImageList.add(observable)
        }

        return afterImageList
    }

    /**
     * 선택된 지역 경로 아래 storage 에 이미지를 업로드한다.
     */
    private fun uploadFile(
        path: String,
        onUploaded: ((url: String) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {

        // Without a region code nothing is uploaded and only onError runs.
        this.selectRegion?.code?.let { code ->
            val uri = Uri.fromFile(File(path))
            val metadata = StorageMetadata.Builder()
                .setContentType("image/jpg")
                .build()
            val uploadTask = historyRepository.helper.storage
                .child("history/${historyRepository.helper.tag}/$code/${uri.lastPathSegment}")
                .putFile(uri, metadata)
            uploadTask.addOnCompleteListener(ImageUploadListener(historyRepository, code, uri, onUploaded))
            uploadTask.addOnFailureListener(FailureCallback(onError))
        } ?: onError?.invoke()
    }
}
