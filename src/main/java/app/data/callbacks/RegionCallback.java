package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBRegion;

import f.k.b.d.l.f_2;
import f.k.d.t.h_2;

import l.v.b.l_2;

public final class RegionCallback implements f_2 {

    public final l_2 callback;

    @Override
    public final void onSuccess(Object obj) {
        l_2 callback = this.callback;
        h_2 document = (h_2) obj;

        if (callback != null) {
            // obj is used unchecked, and the callback receives whatever i() returns, null
            // included.
            DBRegion region = document.i(DBRegion.class);
            callback.invoke(region);
        }
    }

    public RegionCallback(l_2 callback) {
        this.callback = callback;
    }
}
