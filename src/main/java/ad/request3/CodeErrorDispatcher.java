/*
 * Runnable that handleResponse posts when a response stream arrives but no parser is set; on the
 * handler's thread it reports CODE_ERROR to the request's listener along with the request's
 * message.
 */
package ad.request3;

import android.content.Context;

/**
 * 下载返回码错误
 */
public class CodeErrorDispatcher implements Runnable {
    public final HttpRequest request;
    public final Context context;

    public CodeErrorDispatcher(HttpRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        request.listener.onRequestState(context, HttpRequest.ResultCode.CODE_ERROR, request, request.message);
    }
}
