/*
 * Shows short toasts from a Context or a Fragment, always through the application context. Nothing
 * is shown when that context is missing, for example when a fragment is not attached.
 */
@file:JvmName("ToastExtKt")

package com.melnonex.framework.ext

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

fun Context.toast(value: String) {
    if (this.applicationContext == null) return
    Toast.makeText(this.applicationContext, value, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(value: String) {
    if (this.context?.applicationContext == null) return
    Toast.makeText(this.context?.applicationContext, value, Toast.LENGTH_SHORT).show()
}

/**
 * The message lambda runs only after the context check passes, so no text is built when there is
 * no context.
 */
fun Context.toast(value: () -> String) {
    if (this.applicationContext == null) return
    Toast.makeText(this.applicationContext, value.invoke(), Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(value: () -> String) {
    if (this.context?.applicationContext == null) return
    Toast.makeText(this.context?.applicationContext, value.invoke(), Toast.LENGTH_SHORT).show()
}

/**
 * Gives Java callers a static entry point that delegates to Context.toast.
 */
@JvmName("toastView") fun toast(view: Context, msg: String) = view.toast(msg)
