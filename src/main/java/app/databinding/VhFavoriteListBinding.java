/*
 * Abstract binding for a favorite list row that holds its divider, profile image and three text
 * views, plus the FavoriteHistory being shown. VhFavoriteListBindingImpl sets mItem in setItem and
 * writes the item's fields into the texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.history.model.FavoriteHistory;

public abstract class VhFavoriteListBinding extends ViewDataBinding {

    public static final int ITEM_FLAG;

    public FavoriteHistory mItem;

    public final View mDivider;

    public final AppCompatImageView mProfileImage;

    public final AppCompatTextView mValueText;

    public final AppCompatTextView mSubtitleText;

    public final AppCompatTextView mTitleText;

    static {
        ITEM_FLAG = 0;
    }

    /**
     * The Barrier argument fills its layout slot but is not kept as a field.
     */
    public VhFavoriteListBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, View divider, AppCompatImageView profileImage, AppCompatTextView valueText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.mDivider = divider;
        this.mProfileImage = profileImage;
        this.mValueText = valueText;
        this.mSubtitleText = subtitleText;
        this.mTitleText = titleText;
    }

    public abstract void setItem(FavoriteHistory item);
}
