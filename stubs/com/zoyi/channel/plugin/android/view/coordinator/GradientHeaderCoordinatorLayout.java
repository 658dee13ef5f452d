// Stand-in for the chat plugin's header layout (pads its top by the status bar inset).
package com.zoyi.channel.plugin.android.view.coordinator;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class GradientHeaderCoordinatorLayout extends CoordinatorLayout {
    public GradientHeaderCoordinatorLayout(Context context) {
        super(context);
    }

    public void applyInsets(View view, WindowInsetsCompat insets) {
        setPadding(getPaddingLeft(), insets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
    }
}
