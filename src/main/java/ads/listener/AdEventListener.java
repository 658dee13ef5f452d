/*
 * Callbacks the banner uses to report ads. The shown code calls onAdEvent for events such as
 * destroy and onAdFailCode for failures, both through the main thread handler.
 */
package ads.listener;

public interface AdEventListener {
    public void onAdEvent(Object ad, String s, String s1, String s2, String s3);
    public void onAdFailCode(Object ad, String s, String s1, String s2, String s3);
    public void onAdSuccessCode(Object ad, String s, String s1, String s2, String s3);
    public void onPermissionSetting(Object ad, String s);
    public void onAdErrorCode(Object ad, String s, String s1, String s2, String s3);
}
