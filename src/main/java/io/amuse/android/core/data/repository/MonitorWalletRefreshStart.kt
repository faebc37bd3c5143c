/*
 * Delegates to the repository to monitor for wallet refreshes and to prepopulate data on start.
 */
package io.amuse.android.core.data.repository

internal class MonitorWalletRefreshStart(
    private val repository: WalletRepository,
) {
    suspend fun run() {
        repository.monitorForWalletRefreshAndPrepopulateOnStart()
    }
}
