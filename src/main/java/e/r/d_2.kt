/*
 * Passes d.d a scope that delivers values to d.c within the current coroutine context, then calls
 * d.g.
 */
package e.r

import kotlinx.coroutines.CoroutineScope

class d_2<T>(@JvmField val d: e_2<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveDataScope = a0(d.c, scope.coroutineContext)
        d.d(liveDataScope)
        d.g()
    }
}
