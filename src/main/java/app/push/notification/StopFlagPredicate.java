package app.push.notification;

import l.v.c.i_2;
import l.v.c.s;

public final class StopFlagPredicate<T> implements i.f.a0.f_2 {
    public final s stopFlag;

        @Override // i.f.a0.f_2
        public boolean test(Object obj) {
            Long tick = (Long) obj;
        i_2.f(tick, "it");
            // Lets ticks pass until the shared flag is set. The tick value is unused.
            return !this.stopFlag.a;
        }

    public StopFlagPredicate(s flag) {
        this.stopFlag = flag;
    }
}
