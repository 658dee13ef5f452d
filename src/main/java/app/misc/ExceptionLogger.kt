/*
 * Coroutine exception handler registered under the caller's key. It prints each uncaught
 * exception's stack trace and does nothing else.
 */
package app.misc

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
