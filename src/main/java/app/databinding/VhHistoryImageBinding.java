/*
 * Holds one AppCompatImageView and forwards the binding component, root and count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base binding that exposes a single image view.
 */
public abstract class VhHistoryImageBinding extends ViewDataBinding {

    /**
     * A constant 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatImageView imageView;

    public VhHistoryImageBinding(Object mapping, View root, int n, AppCompatImageView imageView) {
        super(mapping, root, n);
        this.imageView = imageView;
    }
}
