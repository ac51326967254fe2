package com.melnonex.framework.ext

/** Outcome of a Boolean branch: WithData holds the value of the branch that ran, Otherwise that it did not run. */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

/** Runs block when the Boolean is false. */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> = if (this) Otherwise else WithData(block())
