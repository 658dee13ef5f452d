/*
 * Base for the JSON response parsers: subclasses implement parse on an input stream and getResult.
 * They share a whole-stream reader and three lookups that turn a missing or JSON-null key into
 * null or an empty string instead of throwing.
 */
package ad.parse;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {
    public ResponseParser() {
    }

    public abstract boolean parse(Context context, InputStream stream) throws Exception;

    /**
     * Reads one byte at a time into memory. A read error is logged and whatever arrived so far is
     * returned, and the stream is closed in every case.
     */
    public static String readStream(InputStream source) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            int read = source.read();

            while(read != -1) {
                baos.write(read);
                read = source.read();
            }
        } catch (Exception e) {
            Log.w("ResponseParser", "Stream read failed; returning partial data", e);
        } finally {
            try {
                source.close();
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }

        }

        // Bytes are decoded with the platform default charset.
        return baos.toString();
    }

    /**
     * A key that is present but holds the wrong type still throws JSONException from getJSONArray
     * or getJSONObject.
     */
    public JSONArray optJsonArray(JSONObject source, String key) throws JSONException {
        JSONArray jsonArray = null;
        if(source.has(key) && !source.isNull(key)) {
            jsonArray = source.getJSONArray(key);
        }

        return jsonArray;
    }

    public JSONObject optJsonObject(JSONObject source, String key) throws JSONException {
        JSONObject jsonObject = null;
        if(source.has(key) && !source.isNull(key)) {
            jsonObject = source.getJSONObject(key);
        }

        return jsonObject;
    }

    public String optString(JSONObject source, String key) throws JSONException {
        String str = "";
        if(source.has(key) && !source.isNull(key)) {
            str = source.getString(key);
        }

        return str;
    }

    public abstract Object getResult();
}
