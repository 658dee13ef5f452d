/*
 * Runs one HttpRequest on a background thread and reports the outcome through the request's
 * handleResponse with a result code. onPreExecute records connectivity and shows the optional
 * progress view. doInBackground either short-circuits when offline, or opens a GET or POST
 * connection set up by the configure methods and classifies the status or exception. onPostExecute
 * and onCancelled both hide the progress view. Failure paths other than a bad status code cancel
 * the task before reporting.
 */
package ad.request2;

import android.content.Context;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import ad.request.DeviceInfo;
import ad.request3.HttpRequest;
import ad.request3.ResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public class AdRequestTask extends AsyncTask {
    /**
     * Captured once in the static block and shared by every task for the User-Agent header.
     */
    public static String osVersion;
    public static String deviceModel;
    /**
     * Optional and set by the caller after construction; it is only used when showProgress is
     * true.
     */
    public Progress progressDialog;
    public Handler handler;
    public Context context;
    /**
     * Defaults to true but is overwritten in onPreExecute with the current connectivity before
     * doInBackground runs.
     */
    public boolean online;
    public boolean showProgress;
    public boolean notifyListener;

    public AdRequestTask(Context context, Handler handler, boolean showProgress, boolean notifyListener) {
        this.online = true;
        this.showProgress = false;
        this.notifyListener = false;
        this.context = context;
        this.handler = handler;
        this.showProgress = showProgress;
        this.notifyListener = notifyListener;
    }

    /**
     * Connect timeout is 3000 ms and read timeout 1500 ms. Redirects are not followed, so a 3xx
     * reply reaches the status check in doInBackground. The User-Agent is the device model, a
     * space, the OS release and a fixed SDK tag; for example, model M1 on release 13 gives "M1 13
     * Android OS ...".
     */
    public final void configureGet(HttpURLConnection connection, HttpRequest adRequest) throws ProtocolException {
        String agent = deviceModel + " " + osVersion + " Android OS MezzoSDKVer=2.0";
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(1500);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", agent);
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cache-Control", "no-cache");
    }

    /**
     * Uses the same headers and timeouts as configureGet, plus setDoOutput so that getOutputStream
     * may be called.
     */
    public final void configurePost(HttpURLConnection connection, HttpRequest adRequest) throws ProtocolException {
        String agent = deviceModel + " " + osVersion + " Android OS MezzoSDKVer=2.0";
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(1500);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", agent);
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Cache-Control", "no-cache");
    }

    public final void hideProgress() {
        if(this.showProgress && this.progressDialog != null) {
            this.progressDialog.hide();
        }

    }

    @Override
    public Object doInBackground(Object[] params) {
        // The task must be executed with an HttpRequest array; only its first element is used.
        HttpRequest adRequest = ((HttpRequest[])params)[0];
        if(this.online) {
            if(!this.isCancelled()) {
                OutputStream writer = null;

                try {
                    // Tags this thread's socket traffic so Android's network statistics can
                    // attribute it.
                    TrafficStats.setThreadStatsTag(10000);
                    if(adRequest != null && adRequest.toUrl() != null) {
                        // A null adData throws here and is reported as NETWORK_FAIL by the
                        // generic catch.
                        Objects.requireNonNull(adRequest.adData);
                        HttpURLConnection connection;
                        if("POST".equals(adRequest.method)) {
                            // The POST path casts to HttpsURLConnection, so a non-HTTPS URL throws
                            // ClassCastException here and is reported as NETWORK_FAIL.
                            connection = (HttpsURLConnection)adRequest.toUrl().openConnection();
                            this.configurePost(connection, adRequest);
                            // getOutputStream implicitly connects, so the later connect call has
                            // no further effect for POST. The stream is closed in the outer
                            // finally.
                            writer = connection.getOutputStream();
                        } else {
                            connection = (HttpURLConnection)adRequest.toUrl().openConnection();
                            this.configureGet(connection, adRequest);
                        }

                        try {
                            connection.connect();
                            int responseCode = connection.getResponseCode();
                            // The accepted range is 200 through 302 inclusive. A 204 or 302 counts
                            // as success and its body goes to handleResponse, while a 304 or 404
                            // is reported as SERVER_FAIL without a stream.
                            if(responseCode >= 200 && responseCode <= 302) {
                                if(!this.isCancelled()) {
                                    InputStream in = connection.getInputStream();
                                    try {
                                        adRequest.handleResponse(this.context, in, this.handler, this.notifyListener, HttpRequest.ResultCode.NETWORK_SUCCESS);
                                    } finally {
                                        // The response stream is closed even if handleResponse
                                        // throws; that exception then falls to the outer catches.
                                        in.close();
                                    }
                                }
                            } else if(!this.isCancelled()) {
                                adRequest.handleResponse(this.context, (InputStream)null, this.handler, this.notifyListener, HttpRequest.ResultCode.SERVER_FAIL);
                            }
                        } finally {
                            // disconnect runs after both the success and server-failure branches,
                            // and on any exception from connect or the status read.
                            connection.disconnect();
                        }
                    } else if(!this.isCancelled()) {
                        this.cancel(true);
                        // A request without a URL is reported as NETWORK_FAIL after cancelling.
                        adRequest.handleResponse(this.context, (InputStream)null, this.handler, this.notifyListener, HttpRequest.ResultCode.NETWORK_FAIL);
                    }
                } catch (SocketTimeoutException e) {
                    if(!this.isCancelled()) {
                        this.cancel(true);
                        adRequest.handleResponse(this.context, (InputStream)null, this.handler, this.notifyListener, HttpRequest.ResultCode.TIMEOUT);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if(!this.isCancelled()) {
                        this.cancel(true);
                        adRequest.handleResponse(this.context, (InputStream)null, this.handler, this.notifyListener, HttpRequest.ResultCode.SERVER_FAIL);
                    }
                } catch (Exception e) {
                    if(!this.isCancelled()) {
                        this.cancel(true);
                        adRequest.handleResponse(this.context, (InputStream)null, this.handler, this.notifyListener, HttpRequest.ResultCode.NETWORK_FAIL);
                    }
                } finally {
                    if(writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            // closing failure is ignored
                        }
                    }
                }
            }
        } else if(!this.isCancelled()) {
            this.cancel(true);
            ResponseListener listener = adRequest.listener;
            if(listener != null) {
                listener.onRequestComplete(adRequest.context, adRequest, adRequest.message);
            }

            this.hideProgress();
        }

        // Returned so onPostExecute receives it; after cancel(true), onCancelled runs instead.
        return adRequest;
    }

    @Override
    public void onCancelled() {
        this.hideProgress();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object e) {
        HttpRequest adRequest = (HttpRequest)e;
        this.hideProgress();
        super.onPostExecute(adRequest);
    }

    @Override
    public void onPreExecute() {
        // Runs before doInBackground, so the connectivity result stays fixed for the whole
        // request.
        this.online = DeviceInfo.isNetworkConnected(this.context);
        if(this.showProgress && this.progressDialog != null) {
            this.progressDialog.show();
        }

        super.onPreExecute();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // The values array must actually be an Integer[], or the cast throws.
        super.onProgressUpdate((Integer[])values);
    }

    public interface Progress {
        void show();

        void hide();
    }

    static {
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
    }
}
