package com.mmc.man.data;

/**
 * Settings of one banner placement: who asks (publisher, media, section), what (adType, size) and
 * the optional user and page options that AdRequestBuilder and MraidAdView send on.
 */
public class AdData {
    public String adType = "";
    public String adName = "";
    public int publisher;
    public int media;
    /** section number */
    public int e;
    public int width;
    public int height;
    public String appId = "";
    /** app name */
    public String i = "";
    /** store url */
    public String j = "";
    /** age verified, 1 or 0 */
    public int k;
    /** gender */
    public String l = "";
    /** age */
    public String m = "";
    /** user id */
    public String n = "";
    /** email */
    public String o = "";
    /** "1" sends the network details */
    public String q = "";
    /** "1" sizes a type 1 web view to height */
    public String u = "";
    /** video code */
    public String v = "";
    /** video category */
    public String w = "";
    /** keyword */
    public String x = "";
    /** external query part */
    public String y = "";
    /** "1" for a native ad */
    public String K = "";
    /** native asset */
    public String L = "";
    public String sizeOption = "1";
    public String ratioOption = "1";
    public String locationOption = "0";
    public String apiModule = "";
    public String sdkType = "";
    public String showClose = "-1";
    public String autoPlay = "";
    public String autoReplay = "";
    public String clickFullArea = "";
    public String muted = "";
    public String soundButtonShow = "";
    public String clickButtonShow = "";
    public String skipButtonShow = "";
    public String elementMode = "";
    public String supportSms = "";
    public String supportTel = "";
    public String supportCalendar = "";
    public String supportStorePicture = "";
    public String supportInlineVideo = "";

    public void a(String name, String adType, int publisher, int media, int section, String storeUrl, String appId, String appName, int width, int height) {
        this.adName = name;
        this.adType = adType;
        this.publisher = publisher;
        this.media = media;
        this.e = section;
        this.j = storeUrl == null ? "" : storeUrl;
        this.appId = appId == null ? "" : appId;
        this.i = appName == null ? "" : appName;
        this.width = width;
        this.height = height;
    }

    /** A request needs a known ad type (1 to 4) and positive placement numbers and size. */
    public boolean isSettingValid() {
        return ("1".equals(adType) || "2".equals(adType) || "3".equals(adType) || "4".equals(adType))
                && publisher > 0 && media > 0 && e > 0 && width > 0 && height > 0;
    }

    @Override
    public String toString() {
        return "AdData[" + adName + " type " + adType + " " + publisher + "/" + media + "/" + e + " " + width + "x" + height + "]";
    }
}
