/*
 * Runnable that reports a failed or timed-out request to the request's listener on the handler's
 * thread. handleResponse posts it for timeouts, non-success codes and a missing stream.
 */
package ad.request3;

import java.util.Objects;

/**
 * 网络请求失败或者超时
 */
public class FailureDispatcher implements Runnable {
    public final HttpRequest request;
    public final String errorKind;
    public final boolean checkRequest;

    public FailureDispatcher(HttpRequest request, String errorKind, boolean checkRequest) {
        this.request = request;
        this.errorKind = errorKind;
        this.checkRequest = checkRequest;
    }

    @Override
    public void run() {
        // checkRequest carries hasData from handleResponse, so a request with data is checked for
        // null before its listener is read.
        if (checkRequest) {
            Objects.requireNonNull(request);
        }
        if (request.listener != null) {
            // errorKind must match exactly: "NETWORK_FAIL" gives NETWORK_FAIL, "TIMEOUT" gives
            // TIMEOUT, and any other string, such as "SERVER_FAIL", gives SERVER_FAIL.
            if ("NETWORK_FAIL".equals(errorKind)) {
                request.listener.onRequestState(request.context, HttpRequest.ResultCode.NETWORK_FAIL, request, request.message);
            } else if ("TIMEOUT".equals(errorKind)) {
                request.listener.onRequestState(request.context, HttpRequest.ResultCode.TIMEOUT, request, request.message);
            } else {
                request.listener.onRequestState(request.context, HttpRequest.ResultCode.SERVER_FAIL, request, request.message);
            }
        }
    }
}
