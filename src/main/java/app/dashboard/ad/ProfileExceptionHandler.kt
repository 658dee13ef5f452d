/*
 * Coroutine exception handler for the profile work of NewSettingFragment. Any uncaught exception
 * in a coroutine that carries it only hides the profile loading indicator, and the exception is
 * not otherwise handled.
 */
package app.dashboard.ad

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileExceptionHandler(
    handler: CoroutineContext.Key<*>,
    private val fragment: NewSettingFragment
) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        fragment.hideProfileLoading()
    }

}
