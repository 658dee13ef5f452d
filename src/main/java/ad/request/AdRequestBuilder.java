/*
 * Gathers ad slot settings from AdData, app identity from PackageManager and device details from
 * DeviceInfo into an ordered list of Param pairs. It then joins them into a name=value query and
 * encrypts that with AES/CBC, giving one Base64 string. buildAdRequest returns only that encrypted
 * string. buildInitUrl and buildPkgAgListUrl put it into the m_i parameter of a URL under
 * DefaultUrls.apiUrl. Every build method starts by replacing mParams, so each call works on its
 * own list and the list from the last call stays readable afterwards.
 */
package ad.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.mmc.man.data.AdData;

import android.text.TextUtils;
import sdk.ads.core.DefaultUrls;
import app.ads.loader.AdPackageManager;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AdRequestBuilder {

    /**
     * The same context is handed to DeviceInfo and is also used for the package lookups and the
     * SharedPreferences read.
     */
    public Context mContext = null;
    /**
     * Holds the pairs from the most recent build call, in the order they are sent.
     */
    public ArrayList<Param> mParams = new ArrayList<Param>();
    public AdData mAdData = null;

    public AdRequestBuilder(Context context, AdData adData) {
        mContext = context;
        mAdData = adData;
    }

    /**
     * dADID is optional and is omitted when empty. An adType of "ssp" changes the video sizing and
     * the response format, and it drops the package list fields. isSSL only decides whether the
     * Base64 output is URL-encoded.
     */
    public String buildAdRequest(String dADID, String adType, boolean isSSL) throws Exception {

        // A fresh list keeps pairs from an earlier call out of this query.
        mParams = new ArrayList<Param>();

        DeviceInfo device = new DeviceInfo(mContext, mAdData);

        String aPublisher = String.valueOf(mAdData.publisher);
        mParams.add(new Param("a_publisher", aPublisher));

        String aMedia = String.valueOf(mAdData.media);
        mParams.add(new Param("a_media", aMedia));

        String aSection = String.valueOf(mAdData.e);
        mParams.add(new Param("a_section", aSection));

        if (!TextUtils.isEmpty(dADID)) {
            mParams.add(new Param("d_adid", dADID));
        }

        // An explicit name in i wins. Otherwise the label comes from PackageManager, and any
        // failure there leaves an empty name.
        if (TextUtils.isEmpty(mAdData.i)) {
            String dAppName = "";
            try {
                PackageManager pm = device.mContext.getPackageManager();
                dAppName = (String) pm.getApplicationLabel(pm.getApplicationInfo(device.mContext.getPackageName(), 8192));
            } catch (Exception e) {
                Log.getStackTraceString(e);
                dAppName = "";
            }

            // serializeParams adds no escaping, so only values encoded here are escaped in the
            // final query.
            dAppName = URLEncoder.encode(dAppName.trim(), "UTF-8");
            mParams.add(new Param("d_app_name", dAppName));
        } else {
            String dAppName = URLEncoder.encode(mAdData.i, "UTF-8");
            mParams.add(new Param("d_app_name", dAppName));
        }

        if (TextUtils.isEmpty(mAdData.appId)) {
            String dAppID = "";
            try {
                dAppID = device.mContext.getPackageManager().getPackageInfo(device.mContext.getPackageName(), 0).packageName;
                dAppID = URLEncoder.encode(dAppID, "UTF-8");
            } catch (Exception e) {
                Log.getStackTraceString(e);
                // If the package lookup throws, the context's own package name is sent instead.
                dAppID = URLEncoder.encode(device.mContext.getPackageName(), "UTF-8");
            }
            mParams.add(new Param("d_app_id", dAppID));
        } else {
            String dAppID = URLEncoder.encode(mAdData.appId, "UTF-8");
            mParams.add(new Param("d_app_id", dAppID));
        }

        // A null versionName is not replaced, and serializeParams then writes it as
        // "d_app_ver=null".
        String dAppVer = "-";
        try {
            dAppVer = device.mContext.getPackageManager().getPackageInfo(device.mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            dAppVer = "-";
        }
        mParams.add(new Param("d_app_ver", dAppVer));

        String iBannerW = String.valueOf(mAdData.width);
        mParams.add(new Param("i_banner_w", iBannerW));

        String iBannerH = String.valueOf(mAdData.height);
        mParams.add(new Param("i_banner_h", iBannerH));

        mParams.add(new Param("i_inter_multi", "N"));
        mParams.add(new Param("d_os_index", "3"));

        if (!TextUtils.isEmpty(mAdData.x)) {
            String datasource = mAdData.x;
            mParams.add(new Param("keyword", datasource));
        }

        if (!TextUtils.isEmpty(mAdData.m)) {
            String age = mAdData.m;
            mParams.add(new Param("u_age", age));
        }

        if (!TextUtils.isEmpty(mAdData.o)) {
            String memberEmail = mAdData.o;
            mParams.add(new Param("m2_ml_email", memberEmail));
        }

        if (!TextUtils.isEmpty(mAdData.n)) {
            String memberId = mAdData.n;
            mParams.add(new Param("u_ml_id", memberId));
        }

        if (!TextUtils.isEmpty(mAdData.l)) {
            String gender = mAdData.l;
            mParams.add(new Param("u_gender", gender));
        }

        String ageLevel = String.valueOf(mAdData.k);
        mParams.add(new Param("u_age_level", ageLevel));

        // A new random UUID on each call gives every request its own id.
        String iRequestID = UUID.randomUUID().toString();
        mParams.add(new Param("i_request_id", iRequestID));


        // For adType "4" outside "ssp", the video width is the longer screen edge and the height
        // is always the display height. For example, 1080x1920 gives 1920 by 1920, and 1920x1080
        // gives 1920 by 1080. Each getScreenSize call queries WindowManager again.
        if ("4".equals(mAdData.adType)) {
            if (!"ssp".equals(adType)) {
                if (device.getScreenSize()[0] > device.getScreenSize()[1]) {
                    String iVideoW = String.valueOf(device.getScreenSize()[0]);
                    mParams.add(new Param("i_video_w", iVideoW));
                } else {
                    String iVideoW = String.valueOf(device.getScreenSize()[1]);
                    mParams.add(new Param("i_video_w", iVideoW));
                }

                String iVideoH = String.valueOf(device.getScreenSize()[1]);
                mParams.add(new Param("i_video_h", iVideoH));

                if (mAdData.v != null && !"".equals(mAdData.v)) {
                    String vcode = mAdData.v;
                    mParams.add(new Param("m_vcode", vcode));
                }

                if (mAdData.w != null && !"".equals(mAdData.w)) {
                    String videoCategory = mAdData.w;
                    mParams.add(new Param("i_video_category", videoCategory));
                }

            } else {
                String iVideoW = String.valueOf(mAdData.width);
                mParams.add(new Param("i_video_w", iVideoW));

                String iVideoH = String.valueOf(mAdData.height);
                mParams.add(new Param("i_video_h", iVideoH));

            }

        } else if ("2".equals(mAdData.adType)) {
            if (mAdData.width < 640) {
                String iVideoW = String.valueOf(mAdData.width);
                mParams.add(new Param("i_video_w", iVideoW));

                String iVideoH = String.valueOf(mAdData.height);
                mParams.add(new Param("i_video_h", iVideoH));
            } else {
                String iVideoW = "1024";
                mParams.add(new Param("i_video_w", iVideoW));

                String iVideoH = String.valueOf(mAdData.height);
                mParams.add(new Param("i_video_h", iVideoH));
            }
        } else if ("3".equals(mAdData.adType)) {
            if (mAdData.width < 640) {
                String iVideoW = String.valueOf(mAdData.width);
                mParams.add(new Param("i_video_w", iVideoW));

                String iVideoH = String.valueOf(mAdData.height);
                mParams.add(new Param("i_video_h", iVideoH));
            } else {
                String iVideoW = "1024";
                mParams.add(new Param("i_video_w", iVideoW));

                String iVideoH = String.valueOf(mAdData.height);
                mParams.add(new Param("i_video_h", iVideoH));
            }
        }

        mParams.add(new Param("d_screen", "1"));

        // Spaces are stripped because these values go into the query without URL encoding.
        String dMaker = Build.MANUFACTURER.replaceAll(" ", "");
        mParams.add(new Param("d_maker", dMaker));

        String dModel = Build.MODEL.replaceAll(" ", "");
        mParams.add(new Param("d_model", dModel));

        // The value stays "-" when there is no TelephonyManager, no operator name or an exception.
        // Otherwise the name is upper-cased in the default locale.
        String dCarrier = "-";

        try {
            TelephonyManager carrier = (TelephonyManager) device.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (carrier != null) {
                String NetworkOperator = carrier.getNetworkOperatorName();
                if (NetworkOperator != null && NetworkOperator.length() > 0) {
                    dCarrier = NetworkOperator.replaceAll(" ", "").toUpperCase(Locale.getDefault());
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        mParams.add(new Param("d_carrier", dCarrier));

        String dOS = "Android";
        mParams.add(new Param("d_os", dOS));

        String dOSV = android.os.Build.VERSION.RELEASE;
        mParams.add(new Param("d_osv", dOSV));

        String dWidth = String.valueOf(device.getScreenSize()[0]);
        mParams.add(new Param("d_w", dWidth));

        String dHeight = String.valueOf(device.getScreenSize()[1]);
        mParams.add(new Param("d_h", dHeight));

        int density = device.mContext.getResources().getDisplayMetrics().densityDpi;
        String dDensity = String.valueOf(density);
        mParams.add(new Param("d_densty", dDensity));

        // "2" is sent when the display is rotated 90 or 270 degrees from its natural orientation,
        // and "1" for 0 or 180 degrees.
        Display defaultDisplay = ((WindowManager) device.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        String dOrientation = "2";
        int rotation = defaultDisplay.getOrientation();
        if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
            dOrientation = "1";
        }
        mParams.add(new Param("d_orientation", dOrientation));

        String dLanguage = device.mContext.getResources().getConfiguration().locale.getLanguage();
        mParams.add(new Param("d_language", dLanguage));

        // The network and MCC/MNC fields are sent only when q is "1". An exception skips whichever
        // of them remain, but the request is still built.
        try {
            if ("1".equals(mAdData.q)) {
                String dNetworkIndex = device.getNetworkInfo()[0];
                mParams.add(new Param("d_network_index", dNetworkIndex));

                String dNetwork = device.getNetworkInfo()[1];
                mParams.add(new Param("d_network", dNetwork));

                String dmcc = device.getCarrierPart(0);
                mParams.add(new Param("d_mcc", dmcc));

                String dmnc = device.getCarrierPart(1);
                mParams.add(new Param("d_mnc", dmnc));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        // These SDK descriptor values are constants, identical on every request.
        String dSdkV = "200";
        mParams.add(new Param("d_sdk_v", dSdkV));

        String dSdkDate = "20210326";
        mParams.add(new Param("d_sdk_date", dSdkDate));

        String dSdkMinsdk = "23";
        mParams.add(new Param("d_sdk_minsdk", dSdkMinsdk));

        String dSdkTargetsdk = "30";
        mParams.add(new Param("d_sdk_targetsdk", dSdkTargetsdk));

        String uGpsFlag = "0";
        // device.mAdData is the same object as mAdData, so this flag and the geo block below test
        // the same locationOption.
        if ("1".equals(device.mAdData.locationOption)) {
            uGpsFlag = "1";
        }
        mParams.add(new Param("u_gps_flag", uGpsFlag));

        if ("1".equals(mAdData.locationOption)) {
            // DeviceInfo returns "0.0" rather than an empty string when no position is known, so
            // with option "1" both coordinates are always added.
            if (!TextUtils.isEmpty(device.getGeoLat())) {
                String dGeoLat = device.getGeoLat();
                mParams.add(new Param("d_geo_lat", dGeoLat));
            }

            if (!TextUtils.isEmpty(device.getGeoLon())) {
                String dGeoLon = device.getGeoLon();
                mParams.add(new Param("d_geo_lon", dGeoLon));
            }
        }

        mParams.add(new Param("d_used_type", "and_sdk"));

        mParams.add(new Param("i_rich_flag", "0"));

        // XML is asked for only when adType "4" is combined with "ssp"; every other case asks for
        // JSON.
        if ("4".equals(mAdData.adType) && "ssp".equals(adType)) {
            mParams.add(new Param("i_response_format", "xml"));
        } else {
            mParams.add(new Param("i_response_format", "json"));
        }

        if ("1".equals(mAdData.K)) {
            String iNativeAsset = mAdData.L;
            mParams.add(new Param("i_native_asset", iNativeAsset));
        } else {
            String iNativeAsset = "0";
            mParams.add(new Param("i_native_asset", iNativeAsset));
        }

        // The package adgroup fields are added only outside "ssp". The flag follows the static
        // loadEnabled setting. The list is read from the "AdPkgManData" preferences under
        // adgroupNo_<publisher>_<media>_<e>, and it falls back to an empty string when it is
        // missing or the read fails.
        if (!"ssp".equals(adType)) {
            if (AdPackageManager.PackageSettings.loadEnabled) {
                mParams.add(new Param("i_pkg_ag_flag", "1"));
                String iPkgAgList;
                try {
                    SharedPreferences preferences = mContext.getSharedPreferences("AdPkgManData", 0);
                    if (preferences != null) {
                        iPkgAgList = preferences.getString("adgroupNo_" + mAdData.publisher + "_" + mAdData.media + "_" + mAdData.e, "");
                    } else {
                        iPkgAgList = "";
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    iPkgAgList = "";
                }
                mParams.add(new Param("i_pkg_ag_list", iPkgAgList));
            } else {
                mParams.add(new Param("i_pkg_ag_flag", "0"));
            }
        }

        String iAppStoreUrl = "";
        // Only an empty j is skipped. A null j fails inside URLEncoder, the exception is caught,
        // and an empty i_app_storeurl is still sent. Unlike the UTF-8 values above, this value is
        // encoded as EUC-KR.
        if (!"".equals(mAdData.j)) {
            try {
                iAppStoreUrl = URLEncoder.encode(mAdData.j, "EUC-KR");
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            mParams.add(new Param("i_app_storeurl", iAppStoreUrl));
        }

        // serializeParams appends this value verbatim with no name, so y becomes its own raw
        // segment of the query.
        if (!TextUtils.isEmpty(mAdData.y)) {
            String external = mAdData.y;
            mParams.add(new Param("external", external));
        }

        String query = serializeParams(mParams);

        query = encryptQuery(query, isSSL);

        return query;
    }

    /**
     * Sends only the ad id, OS index and response format. The result has the form apiUrl +
     * "/init_info/?m_i=<encrypted>&e_version=2". When isSSL is false, the Base64 characters + / =
     * appear unescaped in the URL.
     */
    public String buildInitUrl(String dADID, boolean isSSL) throws Exception {
        mParams = new ArrayList<Param>();
        if (!TextUtils.isEmpty(dADID)) {
            mParams.add(new Param("d_adid", dADID));
        }

        mParams.add(new Param("d_os_index", "3"));
        mParams.add(new Param("i_response_format", "json"));

        String query = serializeParams(mParams);
        query = "/?m_i=" + encryptQuery(query, isSSL) + "&e_version=2";

        return DefaultUrls.apiUrl + "/init_info" + query;
    }

    /**
     * "&end=" is appended as the final pair before encryption. The key and IV literals are copied
     * to exactly 32 and 16 bytes, so shorter literals are zero-padded and longer ones are cut,
     * giving AES-256 in CBC mode with PKCS5 padding.
     */
    public String encryptQuery(String query, boolean isSSL) throws Exception {
        query += "&end=";

        byte[] cipheredBytes = null;
        String encMessage;
        try {
            byte[] seed = "YOUR_AES_KEY_HERE".getBytes("UTF-8");
            byte[] aesKey = Arrays.copyOf(seed, 256 / 8);
            byte[] queryBytes = query.getBytes("UTF-8");

            byte[] iv = Arrays.copyOf("YOUR_AES_IV_HERE".getBytes("UTF-8"), 128 / 8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            cipheredBytes = cipher.doFinal(queryBytes);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        int len = cipheredBytes.length;
        // Base64.DEFAULT breaks lines, and removing "\n" leaves a single line. For example, a
        // 40-byte query plus the 5 bytes of "&end=" pads to 48 cipher bytes, which become 64
        // Base64 characters.
        encMessage = Base64.encodeToString(cipheredBytes, Base64.DEFAULT).replace("\n", "");

        if (isSSL) {
            // URL encoding escapes the +, / and = that Base64 can produce, so the value can sit
            // inside a query parameter.
            encMessage = URLEncoder.encode(encMessage, "UTF-8");
        }

        // Decrypts the result again; the plain text is not used.
        byte[] decEncMessageBytes = Base64.decode(isSSL ? URLDecoder.decode(encMessage, "UTF-8") : encMessage, Base64.DEFAULT);
        byte[] decipheredBytes = null;

        try {
            byte[] seed = "YOUR_AES_KEY_HERE".getBytes("UTF-8");
            byte[] aesKey = Arrays.copyOf(seed, 256 / 8);

            byte[] iv = Arrays.copyOf("YOUR_AES_IV_HERE".getBytes("UTF-8"), 128 / 8);

            System.out.println(iv.length);

            Cipher decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(iv);

            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            decipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);
            decipheredBytes = decipher.doFinal(decEncMessageBytes);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        String decMessage = new String(decipheredBytes, "UTF-8");

        return encMessage;
    }

    /**
     * Joins the pairs with "&" in list order and applies no encoding. For example, [a_publisher=1,
     * d_os_index=3] gives "a_publisher=1&d_os_index=3", and an empty list gives "". A pair named
     * "external" contributes only its value.
     */
    public String serializeParams(ArrayList<Param> params) {

        StringBuilder str = new StringBuilder();

        int cntItem = params.size();
        for (int item = 0; item < cntItem; item++) {
            Param currentParam = params.get(item);
            if (item > 0) {
                str.append("&");
            }

            if ("external".equals(currentParam.name)) {
                str.append(currentParam.value);
            } else {
                str.append(currentParam.name + "=" + currentParam.value);
            }
        }

        return str.toString();
    }

    /**
     * Builds the same URL shape as buildInitUrl but adds publisher and media and uses the
     * /pkg_ag_list path.
     */
    public String buildPkgAgListUrl(String dADID, boolean isSSL) throws Exception {
        mParams = new ArrayList<Param>();

        String aPublisher = String.valueOf(mAdData.publisher);
        mParams.add(new Param("a_publisher", aPublisher));

        String aMedia = String.valueOf(mAdData.media);
        mParams.add(new Param("a_media", aMedia));

        if (!TextUtils.isEmpty(dADID)) {
            mParams.add(new Param("d_adid", dADID));
        }

        mParams.add(new Param("d_os_index", "3"));
        mParams.add(new Param("i_response_format", "json"));

        String query = serializeParams(mParams);
        query = "/?m_i=" + encryptQuery(query, isSSL) + "&e_version=2";

        return DefaultUrls.apiUrl + "/pkg_ag_list" + query;
    }
}
