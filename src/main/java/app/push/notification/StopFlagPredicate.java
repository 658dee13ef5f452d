/*
 * Rx predicate that lets ticks through while the shared BooleanRef is false; once any holder sets
 * it to true, every later test returns false.
 */
package app.push.notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Predicate;

public final class StopFlagPredicate<T> implements Predicate<Long> {
    public final Ref.BooleanRef stopFlag;

        @Override
        public boolean test(Long obj) {
            Long tick = obj;
        // A null tick throws NullPointerException naming "it".
        Intrinsics.checkNotNullParameter(tick, "it");
            return !this.stopFlag.element;
        }

    public StopFlagPredicate(Ref.BooleanRef flag) {
        this.stopFlag = flag;
    }
}
