/*
 * Creates view models that carry a SavedStateHandleController, taking the saved-state registry and
 * lifecycle from the owner passed at construction. create uses the class's canonical name as the
 * key and hands off to b. b builds the controller, resolves the view model through the factory's
 * scope and tags the view model with the controller. a passes an existing view model with the
 * stored registry and lifecycle to SavedStateHandleController.h.
 */
package e.r

import android.os.Bundle
import androidx.lifecycle.SavedStateHandleController

abstract class a(
    owner: e.a0.c,
    defaultArgs: Bundle?
) : p0.c() {

    @JvmField
    val a: e.a0.a

    @JvmField
    val b: o_2

    @JvmField
    val c: Bundle?

    init {
        this.a = owner.savedStateRegistry
        this.b = owner.lifecycle
        this.c = defaultArgs
    }

    override fun a(viewModel: o0) {
        SavedStateHandleController.h(viewModel, a, b)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun <T : o0> b(key: String, modelClass: Class<T>): T {
        val controller = SavedStateHandleController.j(a, b, key, c)
        val handle = controller.c
        // The view model is resolved from the factory's scope together with the new handle
        val factory = this as p.c.b.a.c.c
        val scope = factory.d
        val parameters = factory.e
        val viewModel = scope.a(parameters.a, parameters.b, p.c.b.a.c.b(factory, handle)) as o0
        // setTagIfAbsent leaves any tag already stored under this key in place.
        viewModel.setTagIfAbsent("androidx.lifecycle.savedstate.vm.tag", controller)
        return viewModel as T
    }

    final override fun <T : o0> create(modelClass: Class<T>): T {
        // Local and anonymous classes have no canonical name, so they are rejected before b runs.
        // For example, class Foo in package x gets the key "x.Foo".
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return b(canonicalName, modelClass)
    }

}
