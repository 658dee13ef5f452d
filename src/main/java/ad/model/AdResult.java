package ad.model;

/**
 * Init info of the ad server, as InitInfoParser reads it from "init_info". Values stay strings;
 * a missing key is "".
 */
public class AdResult implements AdModel {
    public String version;
    /** "1" turns package-targeting loads on */
    public String pkgTargetUse;
    public String pkgTargetInfoVer;
    /** minutes between package-targeting loads */
    public String pkgTargetPeriod;
    /** milliseconds between init info loads */
    public String confPeriod;
    /** seconds a placement waits between two ad requests */
    public String abInterval;
    public String closeLocation;
    public String logoLocation;
    /** render timeout of the ad page in milliseconds */
    public String responseTime;
    public String sdkUrl;
    public String sdkMovieUrl;
    public String sdkIsLog;
    /** page bridge version; a change clears the web view cache */
    public String bridgeVer;
    /** the whole reply, kept for loadFromCache */
    public String rawJson;
    /** ';'-separated browser packages that open landing pages */
    public String browserForLanding;
    public String noticeText;
    public String extraText;

    public AdResult() {
    }

    @Override
    public String toString() {
        return "";
    }
}
