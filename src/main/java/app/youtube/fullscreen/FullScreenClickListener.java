/*
 * A click listener that calls toggleFullScreen on the legacy YouTube player view, switching
 * between full-screen and normal display on each click.
 */
package app.youtube.fullscreen;

import android.view.View;

import com.zoyi.channel.plugin.android.view.youtube.player.views.LegacyYouTubePlayerView;

public final class FullScreenClickListener implements View.OnClickListener {

    public final LegacyYouTubePlayerView playerView;

    public FullScreenClickListener(LegacyYouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View v) {
        playerView.toggleFullScreen();
    }
}
