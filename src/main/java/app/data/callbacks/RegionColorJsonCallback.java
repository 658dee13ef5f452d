package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.a0;
import f.k.d.t.h_2;

import java.util.Map;

import l.v.b.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSON array with one {region_code, fill_color} object per document and passes it on as a
 * string.
 */
public final class RegionColorJsonCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        try {
            l_2 callback = this.callback;
            l.v.c.i_2.e(task, "it");
            if (task.u()) {
                JSONArray result = new JSONArray();
                a0 snapshot = (a0) task.q();
                if (snapshot != null) {
                    for (h_2 document : snapshot.c()) {
                        Map<String, Object> map = document.e();
                        JSONObject obj = new JSONObject();

                        obj.put("region_code", document.g());
                        l.v.c.i_2.c(map);
                        // JSONObject.put with a null value removes the key, so a document without
                        // fill_color yields only region_code.
                        obj.put("fill_color", map.get("fill_color"));

                        result.put(obj);
                    }
                }
                // With no documents, or a null snapshot, the callback receives "[]".
                if (callback != null) {
                    String jsonString = result.toString();
                    l.v.c.i_2.d(jsonString, "result.toString()");
                    callback.invoke(jsonString);
                }
            }
        } catch (Throwable thrown) {
            // JSONException is checked; sneakyThrow rethrows it unchanged so a() can keep its
            // signature.
            throw sneakyThrow(thrown);
        }
    }

    public RegionColorJsonCallback(l_2 callback) {
        this.callback = callback;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
