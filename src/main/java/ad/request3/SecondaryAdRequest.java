/*
 * Same setup as AdRequest, but PkgInfoParser reads the response: a POST of adData to url whose
 * outcome reaches the listener with message.
 */
package ad.request3;

import android.content.Context;
import android.os.Message;

import com.mmc.man.data.AdData;

import ad.parse.PkgInfoParser;

/**
 * 获取二次下载广告数据Req
 */
public class SecondaryAdRequest extends HttpRequest {

    public SecondaryAdRequest(Context context, String url, Message message, AdData adData) {

        this.context = context;
        this.method = "POST";
        this.adData = adData;
        this.message = message;
        this.url = url;
        this.parser = new PkgInfoParser();
    }
}
