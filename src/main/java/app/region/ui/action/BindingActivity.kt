/*
 * Base activity that inflates its data-binding layout from getLayoutId in onCreate and runs
 * coroutines on the main thread under one job. That job is cancelled in onDestroy, so nothing
 * launched here outlives the activity.
 */
package app.region.ui.action

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.region.viewmodel.RegionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import kotlin.coroutines.CoroutineContext

abstract class BindingActivity<BINDING : ViewDataBinding> : AppCompatActivity(), CoroutineScope {
    lateinit var binding: BINDING
    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()

        // The job is never replaced, so any launch after this starts already cancelled.
        job.cancel()
    }

    protected abstract fun getLayoutId() : Int

    /**
     * Resolved by Koin on first access, not at construction.
     */
    val regionViewModel: RegionViewModel by inject()
}
