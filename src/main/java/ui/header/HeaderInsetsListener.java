/*
 * Forwards window insets to the gradient header layout so it can adjust itself, then returns them
 * unchanged.
 */
package ui.header;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zoyi.channel.plugin.android.view.coordinator.GradientHeaderCoordinatorLayout;

public final class HeaderInsetsListener implements OnApplyWindowInsetsListener {
    public final GradientHeaderCoordinatorLayout layout;

    public HeaderInsetsListener(GradientHeaderCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.layout.applyInsets(view, insets);
        // Returning the original insets rather than consumed ones leaves them available for child
        // views to handle as well.
        return insets;
    }
}
