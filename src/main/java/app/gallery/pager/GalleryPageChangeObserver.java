/*
 * Observer that rewrites the gallery's page title each time its observed value changes. The value
 * itself is ignored, and the text is read fresh from the view pager and the adapter.
 */
package app.gallery.pager;

import com.selmerex.koreamapv2.renew.ui.gallery.activity.GalleryActivity;

import app.databinding.ActivityGalleryBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPageChangeObserver implements Observer {
    public final GalleryActivity activity;

    public GalleryPageChangeObserver(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        GalleryActivity galleryActivity = this.activity;
        int defaultValue = GalleryActivity.defaultValue;
        // The pager index is zero-based, so one is added: with item 2 current and 5 items, the
        // title reads "3/5".
        Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
        ((ActivityGalleryBinding) galleryActivity.getBinding()).tvPageTitle.setText(((ActivityGalleryBinding) galleryActivity.getBinding()).viewPager.getCurrentItem() + 1 + "/" + galleryActivity.getAdapter().getItemCount());
    }
}
