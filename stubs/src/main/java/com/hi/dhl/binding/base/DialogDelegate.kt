// Stand-in for the binding library (com.hi.dhl.binding.base.DialogDelegate): holds a dialog's binding, until the given
// lifecycle ends if there is one.
package com.hi.dhl.binding.base

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

abstract class DialogDelegate<T : ViewBinding>(lifecycle: Lifecycle?) : ReadOnlyProperty<Dialog, T> {
    private var binding: T? = null

    init {
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    protected fun getViewBinding(): T? = binding

    protected fun setViewBinding(value: T) {
        binding = value
    }
}
