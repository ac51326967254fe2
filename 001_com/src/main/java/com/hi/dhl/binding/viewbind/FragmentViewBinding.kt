/*
 * A property delegate that creates a Fragment's ViewBinding on the first read. It binds the
 * fragment's existing root view when there is one, otherwise it inflates a new tree with the
 * fragment's inflater, and then stores the result in the base delegate for later reads.
 */
package com.hi.dhl.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.base.FragmentDelegate
import com.hi.dhl.binding.bindMethod
import com.hi.dhl.binding.inflateMethod
import java.lang.reflect.Method
import kotlin.reflect.KProperty

/**
 * Fragment 中通过反射创建的 ViewBinding 委托
 */
class FragmentViewBinding<T : ViewBinding>(
    classes: Class<T>,
    fragment: Fragment
) :
    FragmentDelegate<T>(fragment) {

    private val layoutInflater: Method = inflateMethod(classes)
    private val bindView: Method = bindMethod(classes)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val viewBinding = getViewBinding()
        if (viewBinding != null) {
            return viewBinding
        }

        // 已有根 View 时直接 bind，否则 inflate 新的
        val rootView = thisRef.view
        return (if (rootView == null) {
            // Nothing here attaches this inflated root or passes it a parent, so the fragment must
            // return binding.root from onCreateView itself.
            layoutInflater.invoke(null, thisRef.layoutInflater)
        } else {
            bindView.invoke(null, rootView)
        } as ViewBinding)
            .apply {
                setViewBinding(this as T)
            } as T
    }

}
