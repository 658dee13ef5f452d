/*
 * Creates the view binding named by the subclass's type argument in onCreateView and drops it in
 * onDestroyView, so binding is valid only between those two calls. isDestroyed is set in onDestroy
 * and read by isAvailable, so delayed callbacks can skip work once the fragment is gone or
 * detached.
 */
package com.zenrovel.sdk.cashbutton.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class AppBaseFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: B get() = _binding!!
    private var isDestroyed: Boolean = false
    val glider: RequestManager = Glide.with(CashButtonConfig.appContext)

    // Inflates the binding class given as the generic type argument via its static inflate method
    @Suppress("UNCHECKED_CAST")
    private fun bindViewFragment(inflater: LayoutInflater, container: ViewGroup?) {
        try {
            val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<*>
            // Uses the three-argument inflate with attachToParent false, because the fragment
            // manager adds the returned root to the container itself.
            val bindingClass = type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            _binding = bindingClass.invoke(null, inflater, container, false) as B
        } catch (e: InvocationTargetException) {
            // Surfaces the exception thrown by inflate rather than its reflection wrapper.
            throw e.cause ?: e
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    fun isAvailable(): Boolean {
        // Once onDestroy has run this stays false, even though activity might still be non-null.
        if (this.isDestroyed) {
            return false
        }
        return try {
            this.activity != null && this.isAdded
        } catch (e: Exception) {
            LogTracer.e { "${this::class.java.simpleName} -> isAvailable -> Exception:{ $e }" }
            false
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogTracer.i { "${this::class.java.simpleName} -> LifeCycle -> onCreate(isDestroyed:$isDestroyed)" }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindViewFragment(inflater, container)
        return binding.root
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        LogTracer.i { "${this::class.java.simpleName} -> LifeCycle -> onDestroy(isDestroyed:$isDestroyed)" }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment instance may live on, as on the back stack.
        // The next onCreateView inflates a fresh binding.
        _binding = null
        LogTracer.i { "${this::class.java.simpleName} -> LifeCycle -> onDestroyView(isDestroyed:$isDestroyed)" }
    }
}
