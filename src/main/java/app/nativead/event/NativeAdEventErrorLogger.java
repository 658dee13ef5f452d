/*
 * Rx consumer that logs each received Throwable with BuzzLog.e under the tag
 * "NativeAdEventManager".
 */
package app.nativead.event;

import com.zenvitec.lib.BuzzLog;

public final class NativeAdEventErrorLogger implements io.reactivex.functions.Consumer<Object> {
    @Override // i.f.a0.d_2
    public void accept(Object obj) throws Exception {
        BuzzLog.e("NativeAdEventManager", (Throwable) obj);
    }
}
