/*
 * Abstract binding base for a native ad card that holds nine views: text views for advertiser,
 * body, headline, price and store, an icon, a rating bar, a call-to-action button and the
 * UnifiedNativeAdView. The static inflate methods build the binding from the ad_dashboard_card
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AdDashboardCardBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView advertiserView;
    public final android.widget.ImageView appIconView;
    public final android.widget.TextView bodyView;
    public final android.widget.Button callToActionButton;
    public final android.widget.TextView headlineView;
    public final android.widget.TextView priceView;
    public final android.widget.RatingBar starsView;
    public final android.widget.TextView storeView;
    public final com.google.android.gms.ads.formats.UnifiedNativeAdView adView;
    // variable count
    public static final int sVariableCount;
    static {
        // Zero, because the binding has no variables and holds only views.
        sVariableCount = 0;
    }

    public AdDashboardCardBinding(
        Object component,
        android.view.View root_, int variableCount_
        , android.widget.TextView advertiserView_, android.widget.ImageView appIconView_, android.widget.TextView bodyView_, android.widget.Button callToActionButton_, android.widget.TextView headlineView_, android.widget.TextView priceView_, android.widget.RatingBar starsView_, android.widget.TextView storeView_, com.google.android.gms.ads.formats.UnifiedNativeAdView adView_
    ) {
        super(component, root_, variableCount_);
            this.advertiserView = advertiserView_;
            this.appIconView = appIconView_;
            this.bodyView = bodyView_;
            this.callToActionButton = callToActionButton_;
            this.headlineView = headlineView_;
            this.priceView = priceView_;
            this.starsView = starsView_;
            this.storeView = storeView_;
            this.adView = adView_;
    }

  public static AdDashboardCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component, so no custom binding component is supplied for this
    // inflation.
    return ViewDataBinding.<AdDashboardCardBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.ad_dashboard_card, root, attachToRoot, null);
  }

  public static AdDashboardCardBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the card's root view
    // to a container itself.
    return inflate(inflater, null, false);
  }
}
