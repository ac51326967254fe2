/*
 * A property delegate that inflates a Dialog's ViewBinding through the reflected static inflate
 * method on the first read and makes its root the dialog's content view. It caches the binding so
 * later reads skip inflation, and unlike the Activity variant it registers no lifecycle fragment.
 */
package com.hi.dhl.binding.viewbind

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.DialogDelegate
import com.hi.dhl.binding.inflateMethod
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class DialogViewBinding<T : ViewBinding>(
    classes: Class<T>, lifecycle: Lifecycle? = null
) :
    DialogDelegate<T>(lifecycle) {

    private var layoutInflater: Method = inflateMethod(classes)

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        val viewBinding = getViewBinding()
        if (viewBinding != null) {
            return viewBinding
        }
        return (layoutInflater.invoke(null, thisRef.layoutInflater) as ViewBinding)
            .also {
                // 设置 ContentView
                thisRef.setContentView(it.root)
            }.apply {
                setViewBinding(this as T)
            } as T
    }

}
