/*
 * Base fragment that inflates its data-binding layout in onCreateView, calls loadData from
 * onActivityCreated, and runs coroutines on the main thread under one job that onDestroy cancels.
 * A printing exception handler sits in the context, so uncaught failures in launched coroutines
 * are logged rather than rethrown.
 */
package app.region.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BindingFragment<BINDING : ViewDataBinding> : Fragment(), CoroutineScope {
    lateinit var binding: BINDING
    private var job: Job = Job()

    /**
     * Keyed by the CoroutineExceptionHandler companion, this element takes the handler slot; a new
     * one is built on each read.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + FragmentExceptionHandler(CoroutineExceptionHandler)

    class FragmentExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * 데이터 로딩이 필요하다면 onCreateView 이후에 로딩
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only onDestroy cancels, so coroutines keep running between onDestroyView and onDestroy
        // while binding still holds the old view.
        job.cancel()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun loadData()
}
