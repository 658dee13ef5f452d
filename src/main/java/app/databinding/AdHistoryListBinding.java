/*
 * Holds the views of a native ad layout and provides an inflate pair that builds it from
 * R.layout.ad_history_list. The constructor receives twelve views by position and keeps ten of
 * them in final fields. The two extra parameters are accepted but not stored.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AdHistoryListBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView advertiserView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView bodyView;
    public final android.widget.Button callToActionButton;
    public final android.widget.TextView headlineView;
    public final android.widget.TextView priceView;
    public final android.widget.RatingBar starsView;
    public final android.widget.TextView storeView;
    public final com.google.android.gms.ads.formats.UnifiedNativeAdView adView;
    public final com.google.android.gms.ads.formats.MediaView mediaView;
    // variable count
    public static final int sVariableCount;
    static {
        // The layout declares no variables, so the count is 0.
        sVariableCount = 0;
    }

    /**
     * There are twelve positional view parameters, six of them TextView. extra1_ precedes
     * advertiserView_ and extra2_ sits between callToActionButton_ and headlineView_. The subclass
     * must pass views in exactly this order, because a shifted TextView still compiles.
     */
    public AdHistoryListBinding(
        Object component,
        android.view.View root_, int variableCount_
        , android.widget.TextView extra1_, android.widget.TextView advertiserView_, android.widget.ImageView iconView_, android.widget.TextView bodyView_, android.widget.Button callToActionButton_, android.widget.LinearLayout extra2_, android.widget.TextView headlineView_, com.google.android.gms.ads.formats.MediaView mediaView_, android.widget.TextView priceView_, android.widget.RatingBar starsView_, android.widget.TextView storeView_, com.google.android.gms.ads.formats.UnifiedNativeAdView adView_
    ) {
        // variableCount_ comes from the subclass, and AdHistoryListBindingImpl passes 0, which
        // matches sVariableCount.
        super(component, root_, variableCount_);
            // extra1_ and extra2_ have no field here, so this class gives no direct handle on
            // those two views.
            this.advertiserView = advertiserView_;
            this.iconView = iconView_;
            this.bodyView = bodyView_;
            this.callToActionButton = callToActionButton_;
            this.headlineView = headlineView_;
            this.priceView = priceView_;
            this.starsView = starsView_;
            this.storeView = storeView_;
            this.adView = adView_;
            this.mediaView = mediaView_;
    }

  public static AdHistoryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AdHistoryListBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.ad_history_list, root, attachToRoot, null);
  }

  public static AdHistoryListBinding inflate(android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root outside any ViewGroup, so the
    // caller has to add it to one.
    return inflate(inflater, null, false);
  }
}
