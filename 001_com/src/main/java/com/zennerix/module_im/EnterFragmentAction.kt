package com.zennerix.module_im

/**
 * A singleton no-argument action whose invocation does nothing.
 */
internal object EnterFragmentAction : Function0<Unit> {
    override fun invoke() {

    }
}
