@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package intro.user

import com.selmerex.koreamapv2.renew.ui.intro.IntroActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of IntroActivity.setUser: stores the resumed result, marks the state label and re-enters the function.
 */
class SetUserContinuation(
    val activity: IntroActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spillFirst: Any? = null
    var spillSecond: Any? = null
    var result: Any? = null
    var stateLabel: Int = 0

    /**
     * The resumed value goes into result and the state label is flagged, then setUser is
     * re-entered with this same object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this as a resumption, so setUser continues from the saved label
        // instead of starting a new call.
        stateLabel = stateLabel or Int.MIN_VALUE
        return IntroActivity.setUser(activity, this)
    }
}
