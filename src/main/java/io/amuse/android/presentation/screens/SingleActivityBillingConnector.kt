/*
 * Connects or reconnects the activity's billing helper on the IO dispatcher, so the caller
 * suspends instead of blocking its thread.
 */
package io.amuse.android.presentation.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SingleActivityBillingConnector(
    private val activity: SingleActivity,
) {

    suspend fun connect() {
        withContext(Dispatchers.IO) {
            activity.googlePlayBillingHelper.connectOrReconnect()
        }
    }
}
