// Stand-in for the binding library (com.hi.dhl.binding): finds the static inflate/bind methods of a generated binding class.
package com.hi.dhl.binding

import android.view.LayoutInflater
import android.view.View
import java.lang.reflect.Method

fun inflateMethod(clazz: Class<*>): Method = clazz.getMethod("inflate", LayoutInflater::class.java)

fun bindMethod(clazz: Class<*>): Method = clazz.getMethod("bind", View::class.java)
