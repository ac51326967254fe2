/*
 * Launches a coroutine that runs tryBlock, passes any failure to catchBlock and always runs
 * finallyBlock. A cancellation is rethrown rather than handled unless
 * handleCancellationExceptionManually is true.
 */
package com.melnonex.api

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchHttp(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit = {},
    handleCancellationExceptionManually: Boolean = false
) {
    launch {
        try {
            tryBlock()
        } catch (e: Throwable) {
            if (e !is CancellationException || handleCancellationExceptionManually) {
                catchBlock(e)
            } else {
                throw e
            }
        } finally {
            finallyBlock()
        }
    }
}
