/*
 * Base dialog whose content comes from the ViewBinding type given as its type argument. During
 * construction it reads that type from the subclass's generic superclass, calls the type's static
 * inflate(LayoutInflater), keeps the result in binding and sets its root as the content view, so
 * binding is ready before subclass initializers run.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

internal abstract class BaseCustomDialog<B : ViewBinding> constructor(private val activity: Activity, private val themeResId: Int) :
    Dialog(activity, themeResId) {

    lateinit var binding: B

    init {
        this.bindViewDialog()
    }

    // inflates the binding class given as type argument via its static inflate(LayoutInflater)
    private fun bindViewDialog() {
        // Works only when the concrete subclass directly extends this class with a concrete
        // binding class; otherwise these casts throw.
        val thisClass =
            ((javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val viewBindingMethod = thisClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            binding = viewBindingMethod.invoke(null, layoutInflater) as B
            setContentView(binding.root)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
