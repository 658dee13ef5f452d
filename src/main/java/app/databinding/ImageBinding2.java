package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base binding that exposes a single image view.
 */
public abstract class ImageBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AppCompatImageView imageView;

    public ImageBinding2(Object mapping, View root, int n, AppCompatImageView imageView) {
        super(mapping, root, n);
        this.imageView = imageView;
    }
}
