package com.melnonex.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lets a lifecycle owner call onDestroy when it reaches ON_DESTROY.
 */
interface LifecycleAdapter : LifecycleObserver {
    /**
     * Factor out your LifecycleObserver interface methods, and map these events to your LifecycleAdapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
