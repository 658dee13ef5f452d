/*
 * Handles the init-config response for AdInitManager. On success it replaces owner.adInfo, records
 * whether bridgeVer changed, applies the settings, caches the raw JSON with its time and
 * reschedules after confPeriod. Any other state, or onRequestComplete, reschedules after one
 * minute. Every retry is armed with a null callback, so the callback given here is not carried
 * into later cycles.
 */
package app.ads.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import ad.request3.HttpRequest;
import ad.request3.ResponseListener;
import ad.model.AdResult;
import ads.banner.LoadCallbackBridge;

import java.util.Calendar;

public class InitInfoCallback implements ResponseListener
{
    public final AdInitManager owner;
    public final AdInitManager.LoadCallback callback;

    public InitInfoCallback(AdInitManager owner, AdInitManager.LoadCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onRequestState(Context context, HttpRequest.ResultCode state, HttpRequest request, Message msg)
    {
        if(state == HttpRequest.ResultCode.NETWORK_SUCCESS)
        {
            // Captures the previous bridgeVer before adInfo is replaced, with "0" when there is
            // none. For example, "3" then "4" stores "1", "4" then "4" stores "0", and a first
            // load of "4" stores "1".
            String loadYn = "0";
            if(owner.adInfo != null
               && owner.adInfo.bridgeVer != null
               && !"".equals(owner.adInfo.bridgeVer))
            {
                loadYn = owner.adInfo.bridgeVer;
            }
            // request.result must be an AdResult.
            owner.adInfo = (AdResult) request.result;
            if(owner.adInfo.noticeText != null)
            {
                if(!"".equals(owner.adInfo.noticeText))
                {
                    String cTxt = owner.adInfo.noticeText;
                }
            }

            // bridgeRefresh gets "1" only when the new updateCode is non-empty and differs from the
            // previous one; otherwise it gets "0".
            if(owner.adInfo.bridgeVer != null
               && !"".equals(owner.adInfo.bridgeVer))
            {
                if(!loadYn.equals(owner.adInfo.bridgeVer))
                {
                    owner.context.getSharedPreferences("AdInitInfoManData", 0).edit().putString("bridgeRefresh", "1").commit();
                } else
                {
                    owner.context.getSharedPreferences("AdInitInfoManData", 0).edit().putString("bridgeRefresh", "0").commit();
                }
            } else
            {
                owner.context.getSharedPreferences("AdInitInfoManData", 0).edit().putString("bridgeRefresh", "0").commit();
            }
            // confPeriod must be a numeric string of milliseconds; for example, "600000"
            // re-requests after ten minutes. A non-numeric value throws here, before anything is
            // stored or rescheduled.
            long gapTime = Long.valueOf(owner.adInfo.confPeriod);
            owner.applyInitInfo();
            Context appContext = owner.context;
            String text = owner.adInfo.rawJson;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            try
            {
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdInitInfoManData", 0);
                if(sharedPreferences != null)
                {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if(editor != null)
                    {
                        // ScheduledLoadTask measures the wait from initInfoRequestTime, and
                        // loadFromCache parses initInfo back into adInfo.
                        editor.putLong("initInfoRequestTime", timeInMillis);
                        editor.putString("initInfo", text);
                        editor.commit();
                    }
                }
            } catch(Exception e)
            {
                Log.getStackTraceString(e);
            }
            AdInitManager.scheduleRetry(owner, gapTime, null);
        } else
        {
            // Fixed retry of 60000 ms after any non-success state.
            long gapTime = 1000 * 60;

            String cTxt = "initinfo api error이므로 delaytime:  1000*60";
            cTxt += state;
            AdInitManager.scheduleRetry(owner, gapTime, null);
        }
        if(callback != null)
        {
            LoadCallbackBridge bridge = (LoadCallbackBridge) callback;
        }
    }

    @Override
    public void onRequestComplete(Context context, HttpRequest request, Message msg)
    {
        // Same one-minute retry as a failed state.
        long gapTime = 1000 * 60;
        AdInitManager.scheduleRetry(owner, gapTime, null);
        if(callback != null)
        {
            LoadCallbackBridge bridge = (LoadCallbackBridge) callback;
        }
    }
}
