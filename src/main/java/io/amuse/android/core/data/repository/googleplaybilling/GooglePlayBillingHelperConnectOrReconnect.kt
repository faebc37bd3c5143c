/*
 * Runs the helper's exponential retry to connect or reconnect billing, runs a fallback if every
 * retry fails, and then clears the helper's reconnecting flag.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GooglePlayBillingHelperConnectOrReconnect(private val helper: GooglePlayBillingHelper) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val retrySuccessful = helper.exponentialRetry(
            loggingExtender = "connectOrReconnect",
            maxRetries = 10,
            initialDelay = 1000L,
            factor = 2,
            breakCondition = connectOrReconnectSuccessful(scope, helper)
        )

        if (!retrySuccessful) {
            // Logging and the fallback run on the main dispatcher, and this call suspends until
            // they finish.
            withContext(Dispatchers.Main) {
                CheckLog.e { "connectOrReconnect() failed after all retries" }
                connectOrReconnectFallback(helper)
            }
        }

        // Reset on both the success path and the fallback path.
        helper.isReconnecting = false
    }

}
