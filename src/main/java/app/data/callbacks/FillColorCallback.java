package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;
import f.k.d.t.h_2;

import java.util.Map;

import l.v.b.l_2;

public final class FillColorCallback implements d_2 {

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        l_2 callback = this.callback;
        l.v.c.i_2.e(task, "task");
        if (task.u() && callback != null) {
            h_2 document = (h_2) task.q();

            if (document != null) {
                Map<String, Object> region = document.e();

                if (region != null) {
                    // The cast throws if fill_color is not a String. A null at any level means the
                    // callback is never called.
                    String color = (String) region.get("fill_color");

                    if (color != null) {
                        callback.invoke(color);
                    }
                }
            }
        }
    }

    public FillColorCallback(l_2 callback) {
        this.callback = callback;
    }
}
