package app.data.callbacks;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;

import l.v.b.p_2;

public final class RegionColorCallback implements d_2 {

    public final p_2 callback;

    public final String code;

    public final String color;

    @Override
    public final void a(i_2 task) {
        p_2 callback = this.callback;
        String code = this.code;
        String color = this.color;
        l.v.c.i_2.e(code, "$code");
        l.v.c.i_2.e(color, "$color");
        l.v.c.i_2.e(task, "it");
        // Echoes back the code and color given at construction, only when u() is true; otherwise
        // nothing is reported.
        if (task.u() && callback != null) {
            callback.invoke(code, color);
        }
    }

    public RegionColorCallback(p_2 callback, String code, String color) {
        this.callback = callback;
        this.code = code;
        this.color = color;
    }
}
