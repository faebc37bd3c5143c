/*
 * Logs the calling thread's name, then runs the stored subscriber callback that clears the flow's
 * subscription.
 */
package io.amuse.android.presentation.screens.navigation

import timber.log.Timber

internal class ListenToNavigationStateUnsubscribe(
    private val subscriber: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Timber.d("Trying to clear flow on: " + Thread.currentThread().name)
        subscriber()
    }
}
