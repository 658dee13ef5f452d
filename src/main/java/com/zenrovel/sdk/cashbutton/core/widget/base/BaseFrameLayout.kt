/*
 * Base FrameLayout that inflates the ViewBinding class named as its type argument straight into
 * itself. During construction it reads that class from the subclass's generic superclass, then
 * invokes its static inflate(LayoutInflater, ViewGroup, boolean) with this layout as parent and
 * attach set to true, and keeps the result in binding, so subclass initializers can already use
 * it.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseFrameLayout<B : ViewBinding> constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    lateinit var binding: B

    init {
        bindCustomView()
    }

    // inflates the binding class given as type argument into this layout via its static inflate method
    private fun bindCustomView() {
        val theClass = ((javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val viewBindMethod = theClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            @Suppress("UNCHECKED_CAST")
            binding = viewBindMethod.invoke(null, LayoutInflater.from(context), this, true) as B
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised inside inflate itself rather than the reflection
            // wrapper around it.
            throw e.cause ?: e
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

}
