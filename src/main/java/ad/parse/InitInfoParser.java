/*
 * Parses an initialization JSON payload into one reusable result object. parse drains the stream
 * through ResponseParser.readStream and passes the text to parseInitInfo. parseInitInfo creates or
 * clears the result, then copies each known key of the nested "init_info" object into it.
 * getResult returns that same instance, so a later parse overwrites what earlier callers are
 * holding.
 */
package ad.parse;

import android.content.Context;

import ad.model.AdResult;

import java.io.InputStream;

import org.json.JSONObject;

public class InitInfoParser extends TypedParser {
    /**
     * Stays null until parseInitInfo first runs, then is reused by every later call.
     */
    public AdResult initInfo;

    public InitInfoParser() {
    }

    @Override
    public boolean parse(Context context, InputStream stream) throws Exception {
        String data = ResponseParser.readStream(stream);
        return this.parseInitInfo(data);
    }

    @Override
    public Object getResult() {
        return this.initInfo;
    }

    /**
     * Returns true only when the top-level "init_info" object exists and is not JSON null.
     * Malformed JSON throws from the JSONObject constructor after the fields have already been
     * cleared.
     */
    public boolean parseInitInfo(String jsonText) throws Exception {
        boolean result = false;
        if(this.initInfo == null) {
            this.initInfo = new AdResult();
        } else {
            this.initInfo.version = "";
            this.initInfo.pkgTargetUse = "";
            this.initInfo.pkgTargetInfoVer = "";
            this.initInfo.pkgTargetPeriod = "";
            this.initInfo.confPeriod = "";
            this.initInfo.abInterval = "";
            this.initInfo.closeLocation = "";
            this.initInfo.logoLocation = "";
            this.initInfo.responseTime = "";
            this.initInfo.sdkUrl = "";
            this.initInfo.sdkMovieUrl = "";
            this.initInfo.sdkIsLog = "";
            this.initInfo.bridgeVer = "";
            this.initInfo.rawJson = "";
            this.initInfo.browserForLanding = "";
        }

        JSONObject jsonObject = new JSONObject(jsonText);
        String objectKey = "init_info";
        JSONObject initInfo = this.optJsonObject(jsonObject, objectKey);
        // Missing or null keys become "" through optString, so a partial object still succeeds.
        // For example, {"init_info":{"version":"3"}} sets version to "3" and every other field to
        // "". rawJson keeps the whole input text, not just the nested object.
        if(initInfo != null) {
            String pkgVersion = this.optString(initInfo, "version");
            this.initInfo.version = pkgVersion;
            String pkgTargetUse = this.optString(initInfo, "pkg_target_use");
            this.initInfo.pkgTargetUse = pkgTargetUse;
            String pkgTargetInfoVer = this.optString(initInfo, "pkg_target_info_ver");
            this.initInfo.pkgTargetInfoVer = pkgTargetInfoVer;
            String pkgTargetPeriod = this.optString(initInfo, "pkg_target_period");
            this.initInfo.pkgTargetPeriod = pkgTargetPeriod;
            String confPeriod = this.optString(initInfo, "conf_period");
            this.initInfo.confPeriod = confPeriod;
            String abInterval = this.optString(initInfo, "ab_interval");
            this.initInfo.abInterval = abInterval;
            String closeLocation = this.optString(initInfo, "close_location");
            this.initInfo.closeLocation = closeLocation;
            String logoLocation = this.optString(initInfo, "logo_location");
            this.initInfo.logoLocation = logoLocation;
            String responseTime = this.optString(initInfo, "response_time");
            this.initInfo.responseTime = responseTime;
            String sdkUrl = this.optString(initInfo, "sdk_url");
            this.initInfo.sdkUrl = sdkUrl;
            String sdkMovieUrl = this.optString(initInfo, "sdk_movie_url");
            this.initInfo.sdkMovieUrl = sdkMovieUrl;
            String isLog = this.optString(initInfo, "sdk_isLog");
            this.initInfo.sdkIsLog = isLog;
            String bridgeVer = this.optString(initInfo, "bridge_ver");
            this.initInfo.bridgeVer = bridgeVer;
            String browser = this.optString(initInfo, "browser_for_landing");
            this.initInfo.browserForLanding = browser;
            this.initInfo.rawJson = jsonText;
            result = true;
        }

        return result;
    }
}
