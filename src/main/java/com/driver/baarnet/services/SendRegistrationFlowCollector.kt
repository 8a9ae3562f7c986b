/*
 * Handles each registration call result by updating two shared Ref holders. attempts counts
 * errors, and flag becomes false on success or once attempts reach maxAttempts. Other result types
 * change nothing.
 */
package com.driver.baarnet.services

import app.model.BaseServerResponse
import com.driver.baarnet.data.remote.call.CallResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for sendRegistrationToServer
 */
internal class SendRegistrationFlowCollector(
    private val flag: Ref.BooleanRef,
    private val attempts: Ref.IntRef,
    private val delayMs: Long,
    private val maxAttempts: Int,
) : FlowCollector<CallResult<BaseServerResponse<Any?>>> {
    override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
        passRegistrationFlow(value)
    }

    private suspend fun passRegistrationFlow(result: CallResult<BaseServerResponse<Any?>>) {
        when (result) {
            is CallResult.Error -> {
                val retry = ++attempts.element
                // The wait grows linearly with the error count. With delayMs 1000, the first error
                // waits 1000 ms and the second waits 2000 ms.
                delay(delayMs * retry)
                // The delay runs before this check, so the final failing attempt still waits
                // before flag is cleared.
                if (attempts.element >= maxAttempts) {
                    flag.element = false
                }
            }

            is CallResult.Success -> {
                flag.element = false
            }

            else -> {}
        }
    }

}
