package app.push.notification;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.lib.BuzzLog;

import i.f.n_2;
import i.f.o_2;

import l.v.c.i_2;

public final class SessionKeyWaiter<T> implements o_2<T> {
    public final Long tick;
    public final SessionKeyWaitSource source;

        @Override // i.f.o_2
        public final void a(n_2<Boolean> emitter) {
            i_2.f(emitter, "emitter");
            UserProfile userProfile = BuzzAdBenefitBase.Companion.getInstance().getCore().getUserProfile();
            String sessionKey = userProfile != null ? userProfile.getSessionKey() : null;
            // A null or empty session key counts as absent: nothing is emitted and the flag is
            // left as it was.
            if (!(sessionKey == null || sessionKey.length() == 0)) {
                // The flag is set before emitting, and the emitted value is that flag, so it is
                // always true.
                this.source.found.a = true;
                String tag = this.source.worker.h;
                BuzzLog.Companion.d(tag, "BuzzAdPush waitSessionKeyProcess " + this.tick + " session key found");
                i.f.b0.e.d.b.a emitterImpl = (i.f.b0.e.d.b.a) emitter;
                if (!emitterImpl.isDisposed()) {
                    emitterImpl.c(this.source.found.a);
                }
            }
            // Completes on every run, found or not, so each tick yields at most one value.
            i.f.b0.e.d.b.a completingEmitter = (i.f.b0.e.d.b.a) emitter;
            if (!completingEmitter.isDisposed()) {
                completingEmitter.a();
            }
        }

    public SessionKeyWaiter(SessionKeyWaitSource sessionKeyWaitSource, Long tick) {
        this.source = sessionKeyWaitSource;
        this.tick = tick;
    }
}
