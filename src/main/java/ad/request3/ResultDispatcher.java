/*
 * Runnable that handleResponse posts once the parser has run. On the handler's thread it passes
 * the parse outcome to the request's listener, and does nothing when no listener is set.
 */
package ad.request3;

import android.content.Context;

/**
 * 广告网络数据请求结果
 */
public class ResultDispatcher implements Runnable {
    public final HttpRequest request;
    public final boolean success;
    public final Context context;
    public final boolean hasData;

    public ResultDispatcher(HttpRequest request, boolean success, Context context, boolean hasData) {
        this.request = request;
        this.success = success;
        this.context = context;
        this.hasData = hasData;
    }

    @Override
    public void run() {
        if (request.listener != null) {
            // success is the parser's boolean, so a response that arrives but is rejected by the
            // parser reports NETWORK_DATA_NULL, not a failure code.
            if (success) {
                request.listener.onRequestState(context, HttpRequest.ResultCode.NETWORK_SUCCESS, request, request.message);
            } else {
                request.listener.onRequestState(context, HttpRequest.ResultCode.NETWORK_DATA_NULL, request, request.message);
            }
        }
    }
}
