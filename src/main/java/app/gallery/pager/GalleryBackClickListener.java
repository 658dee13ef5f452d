/*
 * Click handler that makes a view act like the system back key for a GalleryActivity by calling
 * its onBackPressed.
 */
package app.gallery.pager;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.gallery.activity.GalleryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onClick(View view) {
        GalleryActivity galleryActivity = this.activity;
        int defaultValue = GalleryActivity.defaultValue;
        // A null activity fails here with a null-pointer exception rather than the click doing
        // nothing.
        Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
        galleryActivity.onBackPressed();
    }
}
