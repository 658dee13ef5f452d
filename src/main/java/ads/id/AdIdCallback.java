/*
 * Callback type for the ad ID lookup; AdIdTask casts it to TaskCallback.
 */
package ads.id;

public interface AdIdCallback
{
}
