/*
 * Sets up an HttpRequest that POSTs adData to url, with InitInfoParser reading the response and
 * message handed back to the listener.
 */
package ad.request3;

import android.content.Context;
import android.os.Message;

import com.mmc.man.data.AdData;

import ad.parse.InitInfoParser;

/**
 * 获取广告数据Req
 */
public class AdRequest extends HttpRequest {

    public AdRequest(Context context, String url, Message message, AdData adData) {

        this.context = context;
        this.method = "POST";
        this.adData = adData;
        this.message = message;
        this.url = url;
        this.parser = new InitInfoParser();
    }
}
