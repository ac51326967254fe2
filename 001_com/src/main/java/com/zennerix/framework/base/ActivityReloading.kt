/*
 * Shows the reloading layout, sends navigation to the "/app/splash" route and finishes at once, so
 * this activity does not stay on the back stack.
 */
package com.zennerix.framework.base

import android.app.Activity
import android.os.Bundle

import com.zennerix.framework.R

import tool.ToolNavigator

class ActivityReloading : Activity() {
    companion object {
        const val TARGET = "/base/reloading"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reloading)
        ToolNavigator.go("/app/splash")
        finish()
    }
}
