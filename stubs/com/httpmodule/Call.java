// Stand-in for the Mobon SDK's HTTP module: one GET, run on a background thread.
package com.httpmodule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Call {
    public final String url;

    public Call(String url) {
        this.url = url;
    }

    public void enqueue(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobonResponse response;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    response = new MobonResponse(code, connection.getResponseMessage(), out.toString("UTF-8"));
                    connection.disconnect();
                } catch (IOException e) {
                    callback.onFailure(Call.this, e);
                    return;
                }
                callback.onResponse(Call.this, response);
            }
        }).start();
    }
}
