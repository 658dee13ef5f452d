/*
 * Callback the dispatchers call on the handler's thread; onRequestState gets the outcome code, the
 * request and its message.
 */
package ad.request3;

import android.content.Context;
import android.os.Message;

/**
 * 对接响应Listener
 */
public interface ResponseListener {
    /**
     * 请求完成回调
     */
    void onRequestState(Context context, HttpRequest.ResultCode type, HttpRequest request, Message message);

    void onRequestComplete(Context context, HttpRequest request, Message message);
}
