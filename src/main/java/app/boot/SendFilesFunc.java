/*
 * An Rx mapping step that turns each emitted file map into a sendMessage request for the stored
 * channel, carrying the stored request id.
 */
package app.boot;

import com.zoyi.channel.plugin.android.global.Api;
import com.zoyi.channel.plugin.android.util.RequestUtils;
import com.zoyi.rx.functions.Func1;

import java.util.Collections;
import java.util.Map;

public final class SendFilesFunc implements Func1<Map<String, Object>, Object> {

    public final String channelId;
    public final String requestId;

    public SendFilesFunc(String channelId, String requestId) {
        this.channelId = channelId;
        this.requestId = requestId;
    }

    @Override
    public Object call(Map<String, Object> file) {
        // Each call wraps the single file in a one-element list under "files", so a stream of
        // three file maps yields three separate requests, all sharing one requestId.
        return Api.getApi()
                .sendMessage(channelId,
                        RequestUtils.form()
                                .set("requestId", requestId)
                                .set("files", Collections.singletonList(file))
                                .create());
    }
}
