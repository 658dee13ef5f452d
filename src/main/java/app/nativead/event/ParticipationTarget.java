/*
 * Marker interface with no members; ParticipationEventHandler casts its instances to
 * NativeAdView$c before use.
 */
package app.nativead.event;

public interface ParticipationTarget {
}
