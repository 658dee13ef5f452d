/*
 * Handles the result of an ad data request for an ending dialog, either passing it straight to
 * dialog.b or running it through a MediationManager. In mediation mode the manager in j and the
 * callback in k are created on the first result and reused; later results call j.init with the new
 * response before LoadMediation runs again. The mediation callback validates the returned ad data,
 * then caches it with a timestamp or keeps an adapter object in i, and forwards load results and
 * click events to c. On failure the message goes to c when c is set; otherwise the dialog is
 * dismissed.
 */
package ad.banner.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.mobon.manager.AdapterObject;
import com.mobon.manager.MediationManager;
import com.mobon.manager.SpManager;
import com.mobon.sdk.EndingDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.callback.iMobonCommonAdCallback;
import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class EndingAdCallback implements iMobonCommonAdCallback {

    /**
     * {@link EndingDialog}
     */
    public final EndingDialog dialog;

    /**
     * 미디에이션 사용 여부
     */
    public final boolean mediation;

    public EndingAdCallback(EndingDialog dialog, boolean mediation) {
        this.dialog = dialog;
        this.mediation = mediation;
    }

    @Override
    public void onLoadedMobonAdData(boolean isSuccess, JSONObject response, String message) {
        if (isSuccess) {
            // Without mediation the response goes to dialog.b with false, and the method returns
            // before the final dismiss.
            if (!mediation) {
                dialog.b(response, false);
                return;
            } else {
                // The first result builds the manager and the callback; later results only
                // re-initialise the existing manager.
                if (dialog.j == null) {
                    dialog.j = new MediationManager(dialog.a_4, response, "ENDING");
                    dialog.k = new iMobonMediationCallback() {
                        @Override
                        public void onLoadedAdData(String adData, AdapterObject adapterObject) {
                            // Empty ad data counts as no fill.
                            if (TextUtils.isEmpty(adData)) {
                                if (dialog.c != null) {
                                    dialog.c.onLoadedAdInfo(false, "No fill");
                                }
                            } else {
                                try {
                                    // The data must parse as an object whose first "client" entry
                                    // has a nonzero length; for example {"client":[{"length":0}]}
                                    // reports no fill, a missing length also reads as 0, and bad
                                    // JSON or missing keys end in the catch block.
                                    JSONObject jsonObject = new JSONObject(adData);
                                    JSONArray cAdList = jsonObject.getJSONArray("client");
                                    JSONObject cObject = cAdList.getJSONObject(0);
                                    if (cObject.optInt("length") == 0) {
                                        if (dialog.c != null) {
                                            dialog.c.onLoadedAdInfo(false, "No fill");
                                        }
                                        return;
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    if (dialog.c != null) {
                                        dialog.c.onLoadedAdInfo(false, "No fill");
                                    }
                                    return;
                                }
                                // Valid data replaces the ending cache and its timestamp, and i is
                                // cleared so no earlier adapter object stays alongside the new
                                // data.
                                SpManager.setString(dialog.a_4, "Key.ENDING_CACHE_DATA", adData);
                                SpManager.setLong(dialog.a_4, "Key.ENDING_CACHE_DATA_TIME", System.currentTimeMillis());
                                dialog.i = null;
                                if (dialog.c != null) {
                                    dialog.c.onLoadedAdInfo(true, "");
                                }
                            }
                        }

                        @Override
                        public void onAdAdapter(AdapterObject adapterObject) {
                            // An adapter result blanks the cached data and keeps the adapter
                            // object in i instead.
                            SpManager.setString(dialog.a_4, "Key.ENDING_CACHE_DATA", "");
                            dialog.i = adapterObject;
                            if (dialog.c != null) {
                                dialog.c.onLoadedAdInfo(true, "");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(String adapterName) {
                            if (dialog.c != null) {
                                dialog.c.onLoadedAdInfo(false, "No fill");
                            }
                            dialog.i = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // NOP
                        }

                        // Mediation events map to ending key codes: click to ADCLICK, close to
                        // CANCEL, cancel to BACKKEY_CLOSE and app finish to CLOSE.
                        @Override
                        public void onAdClicked() {
                            if (dialog.c != null) {
                                dialog.c.onClickEvent(Key.ENDING_KEYCODE.ADCLICK);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            if (dialog.c != null) {
                                dialog.c.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
                            }
                        }

                        @Override
                        public void onAdCancel() {
                            if (dialog.c != null) {
                                dialog.c.onClickEvent(Key.ENDING_KEYCODE.BACKKEY_CLOSE);
                            }
                        }

                        @Override
                        public void onAppFinish() {
                            if (dialog.c != null) {
                                dialog.c.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                            }
                        }
                    };
                } else {
                    dialog.j.init(response);
                }

                // Runs on both branches, so every successful mediation result starts a new
                // mediation load with the shared callback in k.
                dialog.j.LoadMediation(dialog.k);
            }
        } else {
            // The failure message is forwarded unchanged when c is set.
            if (dialog.c != null) {
                dialog.c.onLoadedAdInfo(false, message);
            } else {
                // With no c the dialog is dismissed; in mediation mode nothing further happens.
                dialog.dismiss();

                // Only the non-mediation path finishes a_4, and a_4 must be an Activity for this
                // cast to succeed.
                if (mediation) {
                    return;
                }

                ((Activity) dialog.a_4).finish();
                return;
            }
        }

        // Reached after a mediation load has started or after a failure was passed to c, so both
        // cases dismiss the dialog here.
        dialog.dismiss();
    }
}
