/*
 * Delivers each value to a target on the immediate main dispatcher, keeping the caller's other
 * context elements. a suspends until setValue has run.
 */
package e.r

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class a0<T>(
    target: h_2<T>,
    context: CoroutineContext
) : z<T> {
    @JvmField
    var b: h_2<T>

    @JvmField
    val a_4: CoroutineContext = context + Dispatchers.Main.immediate

    override suspend fun a(value: T) {
        withContext(a_4) {
            b.d()
            b.setValue(value)
        }
    }

    init {
        this.b = target
    }
}
