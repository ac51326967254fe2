/*
 * A ViewHolder delegate that binds itemView through the binding class's reflected static bind
 * method. It keeps the result in a field, so each holder binds only once.
 */
package com.hi.dhl.binding.viewbind

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.bindMethod
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewHolderViewBinding<T : ViewBinding>(
    classes: Class<T>
) :
    ReadOnlyProperty<RecyclerView.ViewHolder, T> {

    private var viewBinding: T? = null
    private val bindView: Method = bindMethod(classes)

    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        if (viewBinding == null) {
            // The itemView already exists when a holder is built, so bind is always used here and
            // inflate never is.
            viewBinding = bindView.invoke(null, thisRef.itemView) as T
        }
        return viewBinding as T
    }

    private fun destroyed() {
        viewBinding = null
    }

}
