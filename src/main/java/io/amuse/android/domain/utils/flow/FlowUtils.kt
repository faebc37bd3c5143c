@file:JvmName("FlowUtilsKt")

package io.amuse.android.domain.utils.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Re-collects this flow each time an emitted value matches [predicate], up to [maxAttempts] times;
 * non-matching values (and matching ones once attempts are used up) are passed downstream.
 */
suspend fun <T> Flow<T>.retryIf(delay: Duration, maxAttempts: Int = 5, predicate: (T) -> Boolean): Flow<T> = channelFlow {
    // Each increment restarts the inner collection through collectLatest, which is how a retry
    // happens.
    val retryCount = MutableStateFlow(0)

    launch {
        // Allows maxAttempts restarts; in the last collection a matching value is sent on instead
        // of counted.
        retryCount
            .takeWhile { it <= maxAttempts }
            .collectLatest {
                this@retryIf
                    .collectLatest { event ->
                        if (predicate(event).not()) {
                            send(event)
                        } else {
                            // A matching value only counts as a retry while attempts remain; after
                            // that it is sent on like any other.
                            if (retryCount.value < maxAttempts) {
                                retryCount.value++
                            } else {
                                send(event)
                            }
                            // Runs after the increment, so a restarted collection cancels this
                            // wait rather than finishing it.
                            delay(delay.inWholeMilliseconds)
                        }
                    }
                // The source ended without asking for a retry, so the returned flow ends as well.
                if (retryCount.value == it) close()
            }
    }
}
