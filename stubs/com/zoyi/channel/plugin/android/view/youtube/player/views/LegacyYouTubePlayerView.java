// Stand-in for the chat plugin's YouTube player view (full screen fills its parent).
package com.zoyi.channel.plugin.android.view.youtube.player.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LegacyYouTubePlayerView extends FrameLayout {
    private boolean fullScreen;

    public LegacyYouTubePlayerView(Context context) {
        super(context);
    }

    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }
}
