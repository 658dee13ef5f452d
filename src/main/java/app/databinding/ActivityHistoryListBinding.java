/*
 * Holds final references to the views of one history list layout, so code reaches them as fields
 * instead of looking them up by id. ActivityHistoryListBindingImpl resolves the views once through
 * mapBindings and hands them to the constructor, which stores each unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of activity_history_list (the original per-region history list), in the order
 * ActivityHistoryListBindingImpl passes them.
 */
public abstract class ActivityHistoryListBinding extends ViewDataBinding {

    public final AdView adView;

    public final MaterialCardView bannerMessage;

    public final AppCompatButton btnBannerAction;

    public final AppCompatButton btnBannerCancel;

    public final MaterialButton btnWriteHistory;

    public final AppCompatTextView message;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    /**
     * Parameters are positional and some share a type, such as the two AppCompatButtons, so a
     * swapped argument still compiles but binds the wrong view: ActivityHistoryListBindingImpl
     * passes slot 7 as btnBannerAction and slot 6 as btnBannerCancel.
     */
    public ActivityHistoryListBinding(Object bindingComponent, View root, int localFieldCount, AdView adView,
                              MaterialCardView bannerMessage, AppCompatButton btnBannerAction,
                              AppCompatButton btnBannerCancel, MaterialButton btnWriteHistory,
                              AppCompatTextView message, ConstraintLayout rootLayout,
                              RecyclerView recycler, Toolbar toolbar) {
        // localFieldCount is 0 from ActivityHistoryListBindingImpl, because this layout observes
        // no fields.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.bannerMessage = bannerMessage;
        this.btnBannerAction = btnBannerAction;
        this.btnBannerCancel = btnBannerCancel;
        this.btnWriteHistory = btnWriteHistory;
        this.message = message;
        this.rootLayout = rootLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
}
