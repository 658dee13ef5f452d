/*
 * Supplies an empty setOperatingRate body for a Renderer, so the requested rate is ignored and
 * nothing is thrown.
 */
package app.player.defaults;

import com.zoyi.com.google.android.exoplayer2.ExoPlaybackException;
import com.zoyi.com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {

	public static void $default$setOperatingRate(Renderer self, float operatingRate) throws ExoPlaybackException {
	}
}
