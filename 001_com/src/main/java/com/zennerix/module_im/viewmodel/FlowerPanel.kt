/*
 * Immutable value pairing two Int fields, num and icon.
 */
package com.zennerix.module_im.viewmodel

data class FlowerPanel(
    val num: Int,
    val icon: Int
)
