/*
 * Holds one ad HTTP request's settings and outcome, and turns a fetched response into a listener
 * callback. Subclasses fill url, method, adData, message and parser, and the fetch is done
 * elsewhere. The caller then passes the stream and a ResultCode to handleResponse. That method
 * parses the stream, stores the parsed object in result, and posts one dispatcher Runnable to the
 * given Handler, so the listener runs on that handler's thread.
 */
package ad.request3;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mmc.man.data.AdData;

import java.io.InputStream;
import java.net.URL;

import ad.parse.ResponseParser;

/**
 * HTTP对接部Req
 */
public class HttpRequest {
    public AdData adData = null;
    public String method = "POST";
    public String url;
    public ResponseParser parser;
    public ResponseListener listener;
    public Object result;
    public Message message;
    public Context context;

    public enum ResultCode {
        /**
         * http 请求成功
         */
        NETWORK_SUCCESS,
        /**
         * 网络错误
         */
        NETWORK_FAIL,
        /**
         * 服务错误
         */
        SERVER_FAIL,
        /**
         * 服务器数据异常/无数据
         */
        NETWORK_DATA_NULL,
        /**
         * 返回数据与请求数据不匹配
         */
        CODE_ERROR,
        /**
         * 数据请求超时
         */
        TIMEOUT
    }

    /**
     * Returns null when url cannot be parsed as a URL, so toString then prints null.
     */
    public URL toUrl() {
        URL url = null;
        try {
            url = new URL(this.url);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return url;
    }

    public HttpRequest() {
    }

    /**
     * Exactly one dispatcher is posted per call. Only NETWORK_SUCCESS with a non-null stream
     * reaches the parser. TIMEOUT posts a timeout failure, and every other code posts SERVER_FAIL.
     */
    public void handleResponse(Context context, InputStream inputStream, Handler handler, boolean hasData, ResultCode failNetwork) {
        if (failNetwork == ResultCode.NETWORK_SUCCESS) {
            if (inputStream != null) {
                try {
                    if (parser != null) {
                        boolean success = parser.parse(context, inputStream);
                        // result is set before posting, so the listener can read request.result
                        // when ResultDispatcher runs, even when parse returned false.
                        result = parser.getResult();
                        handler.post(new ResultDispatcher(this, success, context, hasData));
                    } else {
                        handler.post(new CodeErrorDispatcher(this, context));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new FailureDispatcher(this, "eeeeNETWORK_FAIL", hasData));
                }
            } else {
                handler.post(new FailureDispatcher(this, "SERVER_FAIL", hasData));
            }
        } else if (failNetwork == ResultCode.TIMEOUT) {
            handler.post(new FailureDispatcher(this, "TIMEOUT", hasData));
        } else {
            handler.post(new FailureDispatcher(this, "SERVER_FAIL", hasData));
        }
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Request : [").append("url: ");
        sb.append(toUrl()).append("\n");
        sb.append("Method: " + method + "\n").append("TimeOut: 3000\n").append("Body: null]\n");
        return sb.toString();
    }

}
