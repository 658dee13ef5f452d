/*
 * Holds an empty body for each Player.EventListener event. Each one is a static method that takes
 * the listener as its first argument, followed by that event's parameters. Calling any of them has
 * no effect, so a listener that routes an event here simply ignores it. The methods share no state
 * and may be called in any order.
 */
package app.player.defaults;

import com.zoyi.com.google.android.exoplayer2.ExoPlaybackException;
import com.zoyi.com.google.android.exoplayer2.PlaybackParameters;
import com.zoyi.com.google.android.exoplayer2.Player;
import com.zoyi.com.google.android.exoplayer2.Timeline;
import com.zoyi.com.google.android.exoplayer2.source.TrackGroupArray;
import com.zoyi.com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerListenerDefaults {

	/**
	 * The timeline, manifest and int reason are accepted but never read.
	 */
	public static void $default$onTimelineChanged(Player.EventListener self, Timeline timeline, Object manifest, int reason) {
	}

	public static void $default$onTracksChanged(Player.EventListener self, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
	}

	public static void $default$onLoadingChanged(Player.EventListener self, boolean isLoading) {
	}

	public static void $default$onPlayerStateChanged(Player.EventListener self, boolean playWhenReady, int playbackState) {
	}

	public static void $default$onRepeatModeChanged(Player.EventListener self, int repeatMode) {
	}

	public static void $default$onShuffleModeEnabledChanged(Player.EventListener self, boolean shuffleModeEnabled) {
	}

	public static void $default$onPlayerError(Player.EventListener self, ExoPlaybackException error) {
	}

	public static void $default$onPositionDiscontinuity(Player.EventListener self, int reason) {
	}

	public static void $default$onPlaybackParametersChanged(Player.EventListener self, PlaybackParameters playbackParameters) {
	}

	public static void $default$onSeekProcessed(Player.EventListener self) {
	}
}
