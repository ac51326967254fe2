package com.adtalos

/**
 * Starts the Adtalos ad SDK, which AdtalosVideo's loads require.
 */
object AdtalosSdk {
    var inited = false
        private set

    fun init() {
        inited = true
    }
}
