/*
 * Lets the user write a new history entry, or edit one passed in the launching intent, for a map
 * region that is also passed in. A three-column grid holds one memo form item across a full row
 * and image items one cell each. The images come from the picker result or from the edited entry.
 * onRecyclerReady fills the form, the date banner and the view model's region, date, key and edit
 * flag. The apply menu item checks the form, waits for the view model's image work, inserts the
 * history, and finishWithResult returns it to the caller.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nguyenhoanglam.imagepicker.model.Config
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.SavePath
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivty
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.HistoryWriteViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import app.databinding.ActivityHistoryWriteBinding
import app.ui.listener.AppSettingsDialogListener
import app.ui.listener.DismissDialogListener
import app.ui.listener.ForwardHistoryWriteAction
import app.ui.listener.ResetHistoryWriteAction
import app.ui.listener.DeleteImageListener
import app.ui.listener.HistoryWriteDateClickListener
import app.ui.listener.HistoryWriteStoragePermissionClickListener
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.history.adapter2.HistoryEditAdapter
import app.history.model.History
import app.history.model.HistoryImage
import app.history.model.HistoryMemo
import app.image.BitmapUtils
import app.image.DialogClickListener
import app.util.AppUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat

class HistoryWriteActivity : BaseListActivity<ActivityHistoryWriteBinding, BaseAdapter>() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    val viewModel: HistoryWriteViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_history_write

    override fun createAdapter(): BaseAdapter {
        return HistoryEditAdapter().apply {
            // The listener passes an adapter position and asks before the image is removed.
            imageListener = DeleteImageListener(this@HistoryWriteActivity)
        }
    }

    /**
     * Each position is looked up in the adapter's items, so a HistoryMemo takes a whole row (span
     * 3) and a HistoryImage or any other item takes one column; for example, a memo then four
     * images lays out as a memo row, a row of three images and a row with one.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    // Casts recyclerAdapter to HistoryEditAdapter, so the adapter returned by
                    // createAdapter must be the one in use.
                    val item = (recyclerAdapter as HistoryEditAdapter).items[position]
                    return if (item is HistoryImage) {
                        1
                    } else {
                        if (item is HistoryMemo) 3 else 1
                    }
                }
            }
        }
    }

    override fun onRecyclerReady() {
        setSupportActionBar(binding.toolbar)
        setupToolbar()

        // The view model is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // The safe cast leaves selectRegion null when the extra is missing or is not a MapRegion.
        viewModel.selectRegion = intent?.extras?.getSerializable("key_history_region_data") as? MapRegion

        with(binding) {
            // 지역명 셋팅
            messageView.text = StringBuilder()
                .append(AppUtils.getRegionNameForCode(viewModel.selectRegion?.code.orEmpty()))
                .append('@')
                .append(viewModel.selectRegion?.name)
                .toString()

            // The banner ad loaded here is destroyed in onDestroy.
            AppUtils.loadTestBanner(adView)
        }

        // When the intent carries a History, this is an edit: its title, memo, images, date and
        // key are copied in.
        val data = intent?.extras?.getSerializable("key_history_write_data")
        if (data is History) {
            (recyclerAdapter as HistoryEditAdapter).items.filterIsInstance<HistoryMemo>().first().apply {
                title = data.title
                memo = data.memo
            }
            data.historyImages.forEach {
                // Loaded images are marked as uploaded, so on apply they go to createBeforeList
                // and not to createAfterList with the new ones.
                it.isUpload = true
                // Each image is appended after the current last item; with only the memo present,
                // itemCount is 1, so the first image goes to index 1 and the next to index 2.
                val itemCount = (recyclerAdapter as HistoryEditAdapter).itemCount
                (recyclerAdapter as HistoryEditAdapter).items.add(itemCount, it)
                (recyclerAdapter as HistoryEditAdapter).notifyItemInserted(itemCount)
            }

            viewModel.selectDate = data.date
            binding.bannerTitleView.text = SimpleDateFormat("yyyy/MM/dd").format(viewModel.selectDate)
            viewModel.selectKey = data.historyKey
            // isEdit makes finishWithResult reply with result code 100 instead of RESULT_OK.
            viewModel.isEdit = true
        }

        with(binding) {
            writeHistoryButton.setOnClickListener(HistoryWriteStoragePermissionClickListener(this@HistoryWriteActivity))
            rootLayout.setOnClickListener(HistoryWriteDateClickListener(this@HistoryWriteActivity))
        }
    }

    /**
     * The Config is set in two groups, and the second group is assigned later, so its values are
     * the ones used: no camera tile, at most 10 images, the done button always shown and the
     * screen kept on.
     */
    fun launchImagePicker() {
        val config = Config().apply {
            // Picker defaults
            isCameraOnly = false
            isMultipleMode = true
            isFolderMode = true
            isShowCamera = true
            maxSize = Int.MAX_VALUE
            doneTitle = resources.getString(R.string.imagepicker_action_done)
            folderTitle = resources.getString(R.string.imagepicker_title_folder)
            imageTitle = resources.getString(R.string.imagepicker_title_image)
            limitMessage = resources.getString(R.string.imagepicker_msg_limit_images)
            savePath = SavePath.DEFAULT
            isAlwaysShowDoneButton = false
            isKeepScreenOn = false
            selectedImages = ArrayList()

            // Options for this screen
            toolbarColor = "#212121"
            statusBarColor = "#000000"
            toolbarTextColor = "#FFFFFF"
            toolbarIconColor = "#FFFFFF"
            progressBarColor = "#4CAF50"
            backgroundColor = "#212121"
            isCameraOnly = false
            isMultipleMode = true
            isFolderMode = true
            isShowCamera = false
            folderTitle = "Folders"
            imageTitle = "Galleries"
            doneTitle = getString(R.string.confirm)
            limitMessage = "You have reached selection limit"
            maxSize = 10
            savePath = SavePath("ImagePicker", false)
            isAlwaysShowDoneButton = true
            // With requestCode = 3132, requestCode below is 3132, which is the code onActivityResult
            // accepts; requestCode = 0 would fall back to 100 and the result would be ignored.
            requestCode = 3132
            isKeepScreenOn = true
        }
        // When config.isCameraOnly is false the gallery picker opens; otherwise the camera screen opens
        // without animation.
        val intent = if (!config.isCameraOnly) {
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("ImagePickerConfig", config)
            }
        } else {
            Intent(this, CameraActivty::class.java).apply {
                putExtra("ImagePickerConfig", config)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
        val requestCode = if (config.requestCode == 0) 100 else config.requestCode
        if (!config.isCameraOnly) {
            startActivityForResult(intent, requestCode)
        } else {
            overridePendingTransition(0, 0)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Only request code 3132 with RESULT_OK and non-null data is handled; every other result is
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 3132 && resultCode == RESULT_OK && data != null) {
            // If the extra is missing, getParcelableArrayListExtra returns null and the cast to
            // MutableList throws.
            val imageList = data.getParcelableArrayListExtra<Image>("ImagePickerImages") as MutableList<Image>
            imageList.forEach {
                val path = it.path

                // Each picked file is rotated and saved through BitmapUtils; if that throws, the
                // stack trace is printed and return@forEach goes on to the next image, so a bad
                // file skips only itself.
                val newPath = try {
                    BitmapUtils.rotateAndSaveBitmap(this, path)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    return@forEach
                }
                // The second component of the rotate-and-save result is used as the image path.
                val historyImage = HistoryImage(newPath.second!!)
                // Unlike the images loaded for an edit, isUpload is not set here before the image
                // is appended at the end of the list.
                val itemCount = (recyclerAdapter as HistoryEditAdapter).itemCount
                (recyclerAdapter as HistoryEditAdapter).items.add(itemCount, historyImage)
                (recyclerAdapter as HistoryEditAdapter).notifyItemInserted(itemCount)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_history_write, menu)
        return true
    }


    /**
     * The banner ad loaded in onRecyclerReady is destroyed together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.adView.destroy()
    }

    /**
     * Home acts as back, the apply item checks and saves, and any other id is reported as handled
     * without doing anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_apply -> {
                with((recyclerAdapter as HistoryEditAdapter).items) {
                    // Splits the images by isUpload: images not yet uploaded go to
                    // createAfterList, whose callback hides the loading indicator, and uploaded
                    // ones go to createBeforeList.
                    val newItems = filterIsInstance<HistoryImage>().filter { it.isUpload.not() }
                    val afterList = viewModel.createAfterList(newItems) {
                        showLoading(false)
                    }
                    val beforeList = viewModel.createBeforeList(
                            filterIsInstance<HistoryImage>().filter { it.isUpload }
                    )
                    // beforeList comes first, so the zipped results list the already uploaded
                    // images before the new ones.
                    val useList = beforeList + afterList
                    val form = filterIsInstance<HistoryMemo>().first()
                    // The checks run in the order title, memo, date, and only the first missing
                    // one is reported.
                    when {
                        form.title.isEmpty() -> {
                            showSnackbar(R.string.message_need_input_title)
                        }
                        form.memo.isEmpty() -> {
                            showSnackbar(R.string.message_need_input_memo)
                        }
                        viewModel.selectDate == null -> {
                            showSnackbar(R.string.message_need_input_date)
                        }
                        else -> {
                            showLoading(true)
                            // With no images, the history is inserted at once, and the let only
                            // repeats the date check above; otherwise Observable.zip waits until
                            // every source in useList emits, then gathers one value per source in
                            // useList order, and each value is cast to String before
                            // insertHistory.
                            if (useList.isEmpty()) {
                                viewModel.selectDate?.let { date ->
                                    viewModel.insertHistory(
                                            title = form.title,
                                            memo = form.memo,
                                            date = date,
                                            callback = ForwardHistoryWriteAction(activity = this@HistoryWriteActivity),
                                            onError = ResetHistoryWriteAction(activity = this@HistoryWriteActivity)
                                    )
                                }
                            } else {
                                // Wait for every image upload before saving the history
                                Observable.zip(useList) { results -> results.toList() }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ images ->
                                            viewModel.insertHistory(
                                                    title = form.title,
                                                    memo = form.memo,
                                                    date = viewModel.selectDate!!,
                                                    images = images.map { it as String },
                                                    callback = ForwardHistoryWriteAction(activity = this@HistoryWriteActivity),
                                                    onError = ResetHistoryWriteAction(activity = this@HistoryWriteActivity)
                                            )
                                        }, { error ->
                                            error.printStackTrace()
                                            // An error from any zipped source ends up here: the
                                            // trace is printed, the loading indicator is hidden
                                            // and nothing is inserted.
                                            showLoading(false)
                                        })
                            }
                        }
                    }
                }
                // Returns true even when a check failed, so the apply click is always consumed.
                true
            }
            else -> true
        }
    }

    /**
     * Only request code 2133 is handled here, and an empty grant array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 2133) {
            if (grantResults.isNotEmpty()) {
                for (result in grantResults) {
                    // The first denied result builds a dialog and returns, so the picker opens
                    // only when every result is granted.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        AlertDialog.Builder(this).let { builder ->
                            with(builder) {
                                setMessage(resources.getString(R.string.dialog_message_file_read_write_permission_denied))
                                // The positive button shows the cancel text and dismisses the
                                // dialog, and the negative button opens the app settings through
                                // AppSettingsDialogListener.
                                setPositiveButton(resources.getString(R.string.cancel), DialogClickListener(DismissDialogListener))
                                setNegativeButton(resources.getString(R.string.permission_setting),
                                        DialogClickListener(AppSettingsDialogListener(activity = this@HistoryWriteActivity))
                                )
                                setCancelable(true)
                            }
                        }.create().also {
                            AppUtils.styleAlertDialog(it)
                        }
                        return
                    }
                }

                launchImagePicker()
            }
        }
    }

    /**
     * Hides the loading indicator, then returns result, which may be null, under
     * key_history_write_result_data with code 100 for an edit or RESULT_OK for a new entry, and
     * closes the screen.
     */
    fun finishWithResult(result: History?) {
        showLoading(false)
        Intent().also {
            it.putExtra("key_history_write_result_data", result)
            setResult(if (viewModel.isEdit) 100 else RESULT_OK, it)
            finish()
        }
    }
}
