/*
 * Abstract binding for a dashboard card holding a horizontal progress view, a content loading
 * progress bar, and message and count texts. The constructor forwards the component, root and
 * field count to ViewDataBinding and stores the four views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.selmerex.koreamapv2.renew.ui.custom.HorizontalProgressView;

public abstract class ViewDashboardCardBinding extends ViewDataBinding {
    public final HorizontalProgressView progressView;
    public final ContentLoadingProgressBar loadingBar;
    public final AppCompatTextView messageText;
    public final AppCompatTextView countText;

    /**
     * Parameters map in order: the progress view, then the loading bar, then the first text view
     * to messageText and the second to countText.
     */
    public ViewDashboardCardBinding(Object obj, View view, int i2, HorizontalProgressView horizontalProgressView, ContentLoadingProgressBar contentLoadingProgressBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i2);
        this.progressView = horizontalProgressView;
        this.loadingBar = contentLoadingProgressBar;
        this.messageText = appCompatTextView;
        this.countText = appCompatTextView2;
    }
}
//~ ViewDashboardCardBinding.java
