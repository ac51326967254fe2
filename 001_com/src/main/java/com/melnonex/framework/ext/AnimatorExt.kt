package com.melnonex.framework.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Listener set up with a block: `addListener { onEnd { ... } }`. */
class AnimatorListenerBuilder : AnimatorListenerAdapter() {
    private var end: (() -> Unit)? = null

    fun onEnd(block: () -> Unit) {
        end = block
    }

    override fun onAnimationEnd(animation: Animator) {
        end?.invoke()
    }
}

fun Animator.addListener(init: AnimatorListenerBuilder.() -> Unit) = addListener(AnimatorListenerBuilder().apply(init))
