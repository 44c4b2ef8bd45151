/*
 * Each read of the delegated property takes the current view and returns the cached binding, or
 * builds one by reflection.
 */
package com.pelvidex.lighthouse.common.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view with the binding class's static bind(View), once per view.
 */
class FragmentBinding<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        // A new view after the old one is destroyed fails this identity check, so the binding is
        // rebuilt rather than reused.
        binding?.takeIf { it.root === view }?.let { return it }
        return (clazz.getMethod("bind", View::class.java).invoke(null, view) as T).also { binding = it }
    }
}
