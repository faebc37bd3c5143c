/*
 * Retries the billing connection, but only while the launch scope is still active.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class ReconnectBlock(private val launchScope: CoroutineScope, private val helper: GooglePlayBillingHelper) {


    suspend operator fun invoke() {
        // Throws CancellationException if launchScope was cancelled, so no new attempt starts.
        launchScope.ensureActive()
        helper.connectToPlayBillingService()
    }
}
