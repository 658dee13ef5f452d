/*
 * Abstract binding base for an ad card with a target section and a non-target section, each in its
 * own ConstraintLayout with an image, logos and texts; the target section also has a go button.
 * The constructor stores the twelve views it receives in public final fields. inflate builds the
 * binding from the card's layout resource through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AdMobonDashboardCardBinding extends ViewDataBinding {

    /**
     * Five image views and four text views share types, so a swapped argument still compiles and
     * only shows up as the wrong view at run time. AdMobonDashboardCardBindingImpl passes them in exactly
     * this order.
     */
    public AdMobonDashboardCardBinding(Object bindingComponent, View root, int localFieldCount,
                                       MaterialButton btnMobonAdTargetGo,
                                       ConstraintLayout clMobonAdNonTarget, ConstraintLayout clMobonAdTarget,
                                       AppCompatImageView ivMobonAdNonTargetImg, AppCompatImageView ivMobonAdNonTargetLogo,
                                       AppCompatImageView ivMobonAdTargetImg, AppCompatImageView ivMobonNonTargetLogo,
                                       AppCompatImageView ivMobonTargetLogo, AppCompatTextView tvMobonAdNonTargetDesc,
                                       AppCompatTextView tvMobonAdNonTargetTitle, AppCompatTextView tvMobonAdTargetPrice, AppCompatTextView tvMobonAdTargetTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnMobonAdTargetGo = btnMobonAdTargetGo;
        this.clMobonAdNonTarget = clMobonAdNonTarget;
        this.clMobonAdTarget = clMobonAdTarget;
        this.ivMobonAdNonTargetImg = ivMobonAdNonTargetImg;
        this.ivMobonAdNonTargetLogo = ivMobonAdNonTargetLogo;
        this.ivMobonAdTargetImg = ivMobonAdTargetImg;
        this.ivMobonNonTargetLogo = ivMobonNonTargetLogo;
        this.ivMobonTargetLogo = ivMobonTargetLogo;
        this.tvMobonAdNonTargetDesc = tvMobonAdNonTargetDesc;
        this.tvMobonAdNonTargetTitle = tvMobonAdNonTargetTitle;
        this.tvMobonAdTargetPrice = tvMobonAdTargetPrice;
        this.tvMobonAdTargetTitle = tvMobonAdTargetTitle;
    }

    public static final int NO_FLAGS = 0;

    /**
     * Each field is assigned once in the constructor and can't point to another view later;
     * callers read the fields directly.
     */
    public final MaterialButton btnMobonAdTargetGo;
    public final ConstraintLayout clMobonAdNonTarget;
    public final ConstraintLayout clMobonAdTarget;
    public final AppCompatImageView ivMobonAdNonTargetImg;
    public final AppCompatImageView ivMobonAdNonTargetLogo;
    public final AppCompatImageView ivMobonAdTargetImg;
    public final AppCompatImageView ivMobonNonTargetLogo;
    public final AppCompatImageView ivMobonTargetLogo;
    public final AppCompatTextView tvMobonAdNonTargetDesc;
    public final AppCompatTextView tvMobonAdNonTargetTitle;
    public final AppCompatTextView tvMobonAdTargetPrice;
    public final AppCompatTextView tvMobonAdTargetTitle;

  public static AdMobonDashboardCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component; when attachToRoot is true, the inflated root is added to
    // the given parent.
    return ViewDataBinding.<AdMobonDashboardCardBinding>inflateInternal(inflater, com.selmerex.koreamapv2.R.layout.ad_mobon_dashboard_card, root, attachToRoot, null);
  }
}
