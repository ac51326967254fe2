/*
 * A property delegate that inflates an Activity's ViewBinding on the first read and sets its root
 * as the content view. It then caches the binding in the base delegate, so later reads return the
 * same instance.
 */
package com.hi.dhl.binding.viewbind

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.ActivityDelegate
import com.hi.dhl.binding.inflateMethod
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(
    classes: Class<T>,
    val activity: Activity
) :
    ActivityDelegate<T>(activity) {

    private var layoutInflater: Method = inflateMethod(classes)

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        val viewBinding = getViewBinding()
        if (viewBinding != null) {
            return viewBinding
        }
        addLifecycleFragment(activity)
        // invoke(null, ...) calls the static inflate(LayoutInflater) looked up for the binding
        // class.
        return (layoutInflater.invoke(null, thisRef.layoutInflater) as ViewBinding)
            .also {
                // 设置 ContentView
                thisRef.setContentView(it.root)
            }.apply {
                setViewBinding(this as T)
            } as T
    }

}
