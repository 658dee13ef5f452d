/*
 * Performs one session-key check per tick. It reads the user profile from the BuzzAdBenefitBase
 * singleton's core; if the session key is non-empty, it sets the shared found flag, logs the tick
 * and emits true. Every subscription then completes, so the Observable emits at most one item, and
 * completes empty when no key exists.
 */
package app.push.notification;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SessionKeyWaiter<T> implements ObservableOnSubscribe<Boolean> {
    public final Long tick;
    public final SessionKeyWaitSource source;

        @Override
        public final void subscribe(ObservableEmitter<Boolean> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            UserProfile userProfile = BuzzAdBenefitBase.Companion.getInstance().getCore().getUserProfile();
            String sessionKey = userProfile != null ? userProfile.getSessionKey() : null;
            // A null profile, a null key and an empty key all count as not found, and in those
            // cases the flag is left unchanged.
            if (!(sessionKey == null || sessionKey.length() == 0)) {
                this.source.found.element = true;
                String tag = this.source.worker.h;
                BuzzLog.Companion.d(tag, "BuzzAdPush waitSessionKeyProcess " + this.tick + " session key found");
                ObservableEmitter<Boolean> emitterImpl = emitter;
                if (!emitterImpl.isDisposed()) {
                    // The flag was set just above, so this emits true.
                    emitterImpl.onNext(this.source.found.element);
                }
            }
            ObservableEmitter<Boolean> completingEmitter = emitter;
            if (!completingEmitter.isDisposed()) {
                completingEmitter.onComplete();
            }
        }

    public SessionKeyWaiter(SessionKeyWaitSource sessionKeyWaitSource, Long tick) {
        this.source = sessionKeyWaitSource;
        this.tick = tick;
    }
}
