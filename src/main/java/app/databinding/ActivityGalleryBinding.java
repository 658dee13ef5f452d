/*
 * Holds the view references the subclass constructor passes in, and the view model that the
 * subclass's setViewModel stores. getViewModel only reads that field, so it returns null until the
 * setter has run.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.renew.viewmodel.gallery.GalleryViewModel;

/**
 * Base for the gallery screen: toolbar, page title and pager.
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {


    public ActivityGalleryBinding(Object bindingComponent, View root, int localFieldCount,
                                   MaterialToolbar toolbar, AppCompatTextView tvPageTitle, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvPageTitle = tvPageTitle;
        this.viewPager = viewPager;
    }

    public final MaterialToolbar toolbar;
    public final AppCompatTextView tvPageTitle;
    public final ViewPager2 viewPager;
    /**
     * Not final, and null until the subclass setter assigns it.
     */
    public GalleryViewModel mViewModel;

    /**
     * The implementation shown stores the model in mViewModel, sets dirty bit 0x2 and requests a
     * rebind, which refills the pager from the model's image list.
     */
    public abstract void setViewModel(GalleryViewModel viewModel);

    public GalleryViewModel getViewModel() {
        return mViewModel;
    }
}
