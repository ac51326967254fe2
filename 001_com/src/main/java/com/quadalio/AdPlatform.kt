/*
 * Maps each ad platform to the name compared against configured platformName strings.
 */
package com.quadalio

enum class AdPlatform(val platform: String) {
    TOP_ON("TOPON"),
}
