package com.zennerix.module_community

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between; once per change. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var current = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(appBarLayout, state)
        }
    }
}
