/*
 * Pushes each selected value into a producer flow, blocking the caller while the channel buffer is
 * full.
 */
package io.amuse.android.presentation.screens.navigation

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ListenToNavigationStateSender(private val scope: ProducerScope<Any?>) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        scope.trySendBlocking(it)
    }
}
