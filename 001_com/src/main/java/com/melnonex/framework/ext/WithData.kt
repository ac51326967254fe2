/*
 * Holds one value of type T inside a BooleanExt subclass.
 */
package com.melnonex.framework.ext

class WithData<T>(val data: T) : BooleanExt<T>() {

}
