package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBRegion;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.a0;
import f.k.d.t.h_2;

import java.util.ArrayList;
import java.util.Map;

import l.v.b.l_2;

public final class RegionListCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(task, "it");
        // When u() is false nothing is reported. A null snapshot still gives an empty list.
        if (task.u()) {
            ArrayList result = new ArrayList();
            a0 snapshot = (a0) task.q();
            if (snapshot != null) {
                for (h_2 document : snapshot.c()) {
                    Map<String, Object> map = document.e();
                    String id = document.g();
                    l.v.c.i_2.d(id, "document.id");
                    l.v.c.i_2.c(map);
                    // String.valueOf turns a missing field into the text "null" instead of a null
                    // reference.
                    String regionName = String.valueOf(map.get("region_name"));
                    String fillColor = String.valueOf(map.get("fill_color"));
                    DBRegion region = new DBRegion(id, regionName, fillColor, false, 0L, null, 56, null);
                    result.add(region);
                }
            }
            if (callback != null) {
                callback.invoke(result);
            }
        }
    }

    public RegionListCallback(l_2 callback) {
        this.callback = callback;
    }
}
