/*
 * Fetches a user's transactions, for a single month when one is given, and returns null after
 * logging any ordinary exception.
 */
package io.amuse.android.core.data.repository

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun WalletRepository.fetchWalletRemote(specificMonth: String?, userId: Long) = try {
    when (specificMonth) {
        null -> apiService.getTransactionsSuspend(userId)
        else -> apiService.getTransactionForMonthSuspend(userId, specificMonth)
    }
} catch (exception: CancellationException) {
    throw exception
} catch (exception: Exception) {
    Timber.e(exception)
    null
}
