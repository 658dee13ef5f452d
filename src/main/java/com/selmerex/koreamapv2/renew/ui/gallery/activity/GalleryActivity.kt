/*
 * Shows the images whose URIs arrive in the PARAM_URI_LIST string array extra, one per page of a
 * horizontal ViewPager2. onCreate first connects the pager to a lazily created GalleryAdapter,
 * registers a page indicator callback and observes the view model's imageUrlList. It then binds
 * the view model to the layout. Only after that does it parse the extra into CommonGallery items
 * and pass them to the view model, so the observer is already registered when the list is set.
 */
package com.selmerex.koreamapv2.renew.ui.gallery.activity

import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel
import com.selmerex.koreamapv2.renew.vo.CommonGallery
import app.databinding.ActivityGalleryBinding
import app.gallery.adapter.GalleryAdapter
import app.gallery.pager.GalleryBackClickListener
import app.gallery.pager.GalleryPageChangeObserver
import app.gallery.pager.PageIndicatorListener
import app.region.ui.action.BindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalleryActivity : BindingActivity<ActivityGalleryBinding>() {
    private val viewModel: GalleryViewModel by viewModel()

    val adapter: GalleryAdapter by lazy { GalleryAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_gallery

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(GalleryBackClickListener(this))

        with(binding.viewPager) {
            adapter = this@GalleryActivity.adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            registerOnPageChangeCallback(PageIndicatorListener(this@GalleryActivity))

            this@GalleryActivity.viewModel.imageUrlList.observe(this@GalleryActivity, GalleryPageChangeObserver(this@GalleryActivity))
        }

        binding.apply {
            viewModel = this@GalleryActivity.viewModel
            lifecycleOwner = this@GalleryActivity
        }

        // If the extras bundle or the PARAM_URI_LIST key is missing, this yields null, and the
        // cast to a non-null Array<String> throws inside onCreate.
        val contents = intent?.extras?.getStringArray("PARAM_URI_LIST") as Array<String>

        viewModel.setImageUrlList(contents.map { CommonGallery(Uri.parse(it)) })
    }

    companion object {
        const val defaultValue = 0
    }
}
