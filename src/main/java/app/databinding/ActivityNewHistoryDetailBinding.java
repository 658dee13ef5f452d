/*
 * Abstract base binding for the history-detail screen. It holds the banner container, icon,
 * toolbar, text views and ViewPager2 as final fields, plus a public viewModel that subclasses set
 * in setViewModel. The constructor receives a ConstraintLayout as its third view but stores no
 * field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel;

public abstract class ActivityNewHistoryDetailBinding extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final AppCompatImageView iconImage;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView showPagerView;
    public final AppCompatTextView dateText;
    public final AppCompatTextView memoText;
    public final AppCompatTextView sidoText;
    public final AppCompatTextView titleText;
    public final ViewPager2 viewPager;
    /**
     * Read when bindings run; it is null until setViewModel is called, and
     * ActivityNewHistoryDetailBindingImpl treats null as no data.
     */
    public NewHistoryDetailViewModel viewModel;

    public ActivityNewHistoryDetailBinding(Object obj, View view, int i2, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, MaterialToolbar materialToolbar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, ViewPager2 viewPager2) {
        super(obj, view, i2);
        this.bannerContainer = frameLayout;
        this.iconImage = appCompatImageView;
        this.toolbar = materialToolbar;
        this.showPagerView = appCompatTextView;
        this.dateText = appCompatTextView2;
        this.memoText = appCompatTextView3;
        this.sidoText = appCompatTextView4;
        this.titleText = appCompatTextView5;
        this.viewPager = viewPager2;
    }

    /**
     * In ActivityNewHistoryDetailBindingImpl this stores the model, marks it dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(NewHistoryDetailViewModel newHistoryDetailViewModel);
}
//~ ActivityNewHistoryDetailBinding.java
