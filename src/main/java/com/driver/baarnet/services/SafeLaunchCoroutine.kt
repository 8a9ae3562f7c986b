/*
 * Runs a suspend block as an extension on the given scope, and logs any Exception it throws under
 * the tag FCM instead of letting it propagate to the caller.
 */
package com.driver.baarnet.services

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine implementation for SafeLaunch
 */
internal class SafeLaunchCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            scope.block()
        } catch (e: Exception) {
            Log.e("FCM", "Error in FCM service", e)
        }
    }

}
