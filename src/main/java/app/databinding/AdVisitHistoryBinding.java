/*
 * Declares the base binding for a native ad layout, holding typed references to its advertiser,
 * icon, body, call-to-action button, headline, price, rating bar, store label and the enclosing
 * native ad view. A generated subclass supplies the views. The static inflate methods inflate the
 * layout through the data binding library and return the result as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class AdVisitHistoryBinding extends ViewDataBinding {

  public static final int $stable = 0;
  public final TextView adAdvertiser;
  public final ImageView adAppIcon;
  public final TextView adBody;
  public final Button adCallToAction;
  public final TextView adHeadline;
  public final TextView adPrice;
  public final RatingBar adStars;
  public final TextView adStore;
  public final UnifiedNativeAdView adView;

  public AdVisitHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      TextView adHeadline, TextView adPrice, RatingBar adStars, TextView adStore,
      UnifiedNativeAdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
  }

  public static AdVisitHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout resource and returns the binding attached to its root;
    // the last null argument means no custom binding component is used.
    return ViewDataBinding.<AdVisitHistoryBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.ad_visit_history, root, attachToRoot, null);
  }

  public static AdVisitHistoryBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the new view is not attached anywhere and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }
}
