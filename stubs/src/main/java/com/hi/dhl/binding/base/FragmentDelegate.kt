// Stand-in for the binding library (com.hi.dhl.binding.base.FragmentDelegate): holds a fragment's binding until the
// fragment's view is destroyed.
package com.hi.dhl.binding.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

abstract class FragmentDelegate<T : ViewBinding>(fragment: Fragment) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }

    protected fun getViewBinding(): T? = binding

    protected fun setViewBinding(value: T) {
        binding = value
    }
}
