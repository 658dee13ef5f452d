package e.r

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class c(@JvmField val c: e_2<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait is c.e milliseconds, which gives observers time to return.
        delay(c.e)
        // Cancel the running block only if nobody observes the live data after the timeout
        if (!c.c.hasActiveObservers()) {
            c.a?.cancel()
            c.a = null
        }
    }
}
