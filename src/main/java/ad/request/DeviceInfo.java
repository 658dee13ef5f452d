/*
 * Reads device facts for an ad request: display size, coordinates from LocationHelper's static
 * fields, network type and the carrier's MCC/MNC. Every getter asks the Android system services
 * again on each call, and failures fall back to fixed strings such as "-" or "0.0" instead of
 * throwing. Two static helpers report whether a network is connected and whether this app is out
 * of the foreground.
 */
package ad.request;

import android.app.ActivityManager;
import android.os.PowerManager;
import android.os.Process;
import java.util.List;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.mmc.man.data.AdData;

public class DeviceInfo {

    public AdData mAdData = null;
    public Context mContext = null;

    public DeviceInfo(Context context, AdData adData) {
        mContext = context;
        mAdData = adData;
    }

    /**
     * Returns {width, height} in pixels of the default display, or {0, 0} when there is none. The
     * values follow the current rotation, so width and height swap when the display is turned.
     */
    public long[] getScreenSize() {
        long[] screenSize = null;

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        if (display != null) {
            screenSize = new long[]{display.getWidth(), display.getHeight()};
        } else {
            screenSize = new long[]{0, 0};
        }

        return screenSize;
    }


    /**
     * Returns "0.0" unless locationOption is "1" and LocationHelper holds a nonzero longitude. An
     * actual longitude of exactly 0 therefore looks the same as an unknown one.
     */
    public String getGeoLon() {
        String geoLon = "0.0";

        if ("1".equals(mAdData.locationOption)) {
            double longitude = LocationHelper.longitude;
            if (longitude != 0) {
                geoLon = String.valueOf(longitude);
            }
        }

        return geoLon;
    }

    /**
     * Follows the same rule as getGeoLon, applied to latitude.
     */
    public String getGeoLat() {
        String geoLat = "0.0";

        if ("1".equals(mAdData.locationOption)) {
            double latitude = LocationHelper.latitude;
            if (latitude != 0) {
                geoLat = String.valueOf(latitude);
            }
        }

        return geoLat;
    }


    /**
     * Returns {index, name}. The name starts as the data network type from getCarrierPart(2).
     * Wi-Fi in a connected or connecting state sets the index to "2". A connected or connecting
     * mobile network then overwrites the index with the telephony network type, so mobile wins
     * when both are up. Each branch fills in the name only while it is still "-".
     */
    public String[] getNetworkInfo() {
        String networkInfoIndex = "-";
        String networkInfoName = "-";

        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            networkInfoName = getCarrierPart(2);

            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                networkInfoIndex = "2";

                if ("-".equals(networkInfoName)) {
                    // This second lookup runs only after the first Wi-Fi NetworkInfo was non-null.
                    networkInfoName = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getTypeName();
                }
            }

            try {
                // If the mobile NetworkInfo is null, the getState call throws. The outer catch
                // swallows it, leaving index and name as set so far.
                NetworkInfo.State mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

                    try {
                        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                        networkInfoIndex = String.valueOf(telephony.getNetworkType());
                    } catch (Exception e) {
                        Log.w("DeviceInfo", Log.getStackTraceString(e));
                        networkInfoIndex = "0";
                    }

                    if ("-".equals(networkInfoName)) {
                        networkInfoName = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getSubtypeName();
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        return new String[]{networkInfoIndex, networkInfoName};
    }

    /**
     * The operator string holds MCC digits followed by MNC digits. Index 0 takes the first three
     * characters and index 1 the rest, so "31026" gives "310" and "26". Index 2 returns the data
     * network type number on SDK above 24. Other indexes, an empty operator, or a string shorter
     * than three characters (which throws and is caught) all give "-".
     */
    public String getCarrierPart(int carrierIndex) {

        String carrierPart = "-";

        try {

            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String NetworkOperator = telephonyManager.getNetworkOperator();


            if (!TextUtils.isEmpty(NetworkOperator)) {
                if (carrierIndex == 0) {
                    carrierPart = NetworkOperator.substring(0, 3);
                } else if (carrierIndex == 1) {
                    carrierPart = NetworkOperator.substring(3);
                } else if (carrierIndex == 2) {
                    if (Build.VERSION.SDK_INT > 24) {
                        carrierPart = String.valueOf(telephonyManager.getDataNetworkType());
                    }
                }
            }
        } catch (Exception e) {
            Log.w("DeviceInfo", Log.getStackTraceString(e));
        }

        return carrierPart;
    }

    /** true when the device has a connected network */
    public static boolean isNetworkConnected(Context context) {
        // A missing ConnectivityManager or no active network both give false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** true unless this app's process runs in the foreground and the screen is on */
    public static boolean isInBackground(Context context) {
        // When the screen is not interactive, the method returns true without looking at
        // processes.
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power != null && !power.isInteractive()) {
            return true;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            // The first entry that matches this pid or this package name decides the result. With
            // no match or no process list, the method returns true.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid() || context.getPackageName().equals(process.processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }
}
