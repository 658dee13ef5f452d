package app.push.notification;

import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;

import l.v.c.i_2;
import l.v.c.s;

public final class SessionKeyWaitSource<T, R> implements i.f.a0.e_2 {
    public final s found;
    public final NotificationWorker worker;

        @Override // i.f.a0.e_2
        public Object apply(Object obj) {
            Long tick = (Long) obj;
        i_2.f(tick, "it");
            // Each tick gets a new source that checks the session key once, sharing this flag and
            // worker.
            return new i.f.b0.e.d.b(new SessionKeyWaiter(this, tick));
        }

    public SessionKeyWaitSource(NotificationWorker notificationWorker, s flag) {
        this.worker = notificationWorker;
        this.found = flag;
    }
}
