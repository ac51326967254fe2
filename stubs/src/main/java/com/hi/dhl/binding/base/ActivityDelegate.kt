// Stand-in for the binding library (com.hi.dhl.binding.base.ActivityDelegate): holds an activity's binding until the
// activity is destroyed.
package com.hi.dhl.binding.base

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

abstract class ActivityDelegate<T : ViewBinding>(activity: Activity) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    protected fun getViewBinding(): T? = binding

    protected fun setViewBinding(value: T) {
        binding = value
    }

    /** Drops the binding when the activity is destroyed. */
    protected fun addLifecycleFragment(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }
}
