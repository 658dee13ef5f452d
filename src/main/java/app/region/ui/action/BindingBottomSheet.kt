/*
 * Base bottom-sheet dialog that inflates its data-binding layout in onCreateView and calls
 * loadData once the activity is created. It runs coroutines on the main thread under one job that
 * onDestroy cancels. Uncaught failures in launched coroutines are printed by the context's handler
 * rather than rethrown.
 */
package app.region.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BindingBottomSheet<BINDING : ViewDataBinding> : BottomSheetDialogFragment(), CoroutineScope {
    lateinit var binding: BINDING
    private var job: Job = Job()

    /**
     * A fresh handler is built on each read; keyed by CoroutineExceptionHandler, it fills the slot
     * that launch consults for uncaught exceptions.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + BottomSheetExceptionHandler(CoroutineExceptionHandler)

    class BottomSheetExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateView has already run, so binding is set when loadData reads it.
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

        job.cancel()
    }

    protected abstract fun getLayoutId() : Int

    protected abstract fun loadData()
}
