/*
 * Settings screen that binds a SettingViewModel to its layout and lets the user replace the
 * profile picture. loadData passes the view model's user data and navigation LiveData to observer
 * objects, then hands the view model and the fragment to the binding. A picked image comes back
 * through onActivityResult with request code 601 and is sent to uCrop. The crop result returns to
 * the same method under UCrop.REQUEST_CROP. That second pass uploads the cropped file through the
 * view model on the IO dispatcher, then switches to the main thread to show a toast and load the
 * returned path into the profile image.
 */
package com.selmerex.koreamapv2.renew.ui.main.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.FragmentNewSettingBinding
import app.region.ui.action.BindingFragment
import app.dashboard.ad.ProfileTooltipCoroutine
import app.dashboard.ad.ProgressHideCoroutine
import app.dashboard.ad.SettingActionObserver
import app.util.AppUtils
import android.widget.Toast
import app.dashboard.ad.SettingUserInfoObserver
import com.facebook.FacebookSdk
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewSettingFragment : BindingFragment<FragmentNewSettingBinding>() {

    companion object{ const val DEFAULT_CODE = 0; const val INITIAL_VALUE = 0 }

    /**
     * Resolved lazily through Koin, so it is first created when loadData or the crop handler reads
     * it.
     */
    private val viewModel: SettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_new_setting



    override fun loadData() {
        viewModel.userData.observe(viewLifecycleOwner, SettingUserInfoObserver(this))
        viewModel.appNavigator.observe(viewLifecycleOwner, SettingActionObserver(this))
        // Setting lifecycleOwner lets layout expressions that read LiveData refresh while the view
        // is alive; without it they would show only the value present at binding time.
        binding.viewModel = viewModel
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
    }

    @SuppressLint("SetTextI18n")
    private suspend fun updateProfileTooltip(path:String) = withContext(Dispatchers.Main){
        with(binding) {
            Toast.makeText(root.context, "프로필 사진이\n변경되었습니다.", Toast.LENGTH_SHORT).show()
            AppUtils.loadImageUrl(ivProfile, path)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 601 that carries an Intent starts cropping, and a
        // null data Uri inside it does nothing.
        if (requestCode == 601 && resultCode == Activity.RESULT_OK && data != null){
                data.data?.let{uri->
                    // Crop the picked image into a new file in the cache directory
                    val name = "${System.currentTimeMillis()}.png"
                    val crop = UCrop.of(uri, Uri.fromFile(File(FacebookSdk.getCacheDir(), name)))
                    val options = UCrop.Options()
                    options.setCircleDimmedLayer(true)
                    options.setFreeStyleCropEnabled(true)
                    // Passing the fragment makes uCrop deliver its result to this onActivityResult
                    // under UCrop.REQUEST_CROP.
                    crop.withOptions(options).start(requireContext(), this)
                }
        }else if (resultCode == Activity.RESULT_OK){
            if (requestCode == UCrop.REQUEST_CROP && data != null){
                // If the coroutine fails, progressBar is shown and then hidden.
                val handler = object:AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        binding.run{
                            progressBar.visibility = View.VISIBLE
                            progressBar.hide()
                        }
                    }
                }
                launch(handler + coroutineContext) {
                    // The whole upload runs on the IO dispatcher, and a missing crop output skips
                    // it without any message.
                    withContext(Dispatchers.IO){
                        UCrop.getOutput(data)?.let{output->
                            hideProgressOnMain()
                            // The view model returns the stored image location, which is passed on
                            // as a string for display.
                            val uri = viewModel.updateProfileImage(output)
                            updateProfileTooltip(path = uri.toString())
                        }
                    }
                }
            }
        }
    }

    /** Shows the profile image from [profileUrl], or a hint tooltip when there is none. */
    suspend fun uploadProfile(profileUrl: String) = ProfileTooltipCoroutine(profileUrl, this).run()

    fun hideProfileLoading() = ProgressHideCoroutine(this).run()

    fun showLoading() = binding.progressBar.show()

    fun hideLoading() = binding.progressBar.hide()

    /**
     * Switches to Main because it is called from the IO block before the upload starts.
     */
    private suspend fun hideProgressOnMain() = withContext(Dispatchers.Main){
        binding.run {
            progressBar.visibility = View.GONE
            progressBar.hide()
        }
    }

}
