/*
 * Gives subclasses a coroutine scope on the main dispatcher under one shared job, plus their own
 * lifecycle backed by a lazily created registry. When a lifecycle it observes reaches ON_DESTROY,
 * it cancels that job's children.
 */
package com.selmerex.koreamapv2.ui.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), LifecycleOwner, CoroutineScope, LifecycleObserver {
    private val job = Job()

    // Cancels the running child coroutines of this scope's job
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        // The job itself is left active, so coroutines launched after this still run.
        coroutineContext[Job]?.children?.forEach { it.cancel() }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
