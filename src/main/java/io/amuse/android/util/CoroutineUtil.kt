@file:JvmName("CoroutineUtilKt")

package io.amuse.android.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * Similar to retry, but with an increasing backoff and a jitter.
 * It will guarantee a delay at least the value of [initialDelay] in between calls.
 * @param initialDelay Delay (in milliseconds) before the first retry attempt.
 * @param maxDelay Maximum delay (in milliseconds) between consecutive retry attempts.
 * This value prevents the backoff from growing indefinitely.
 * @param jitter The jitter to add before each request TL;DR between 50-500ms adds an irregular timing to the polling logic avoiding spikes in traffic
 * @param factor The growth factor the backoff should apply to each failed attempt.
 * @param times how many times to retry the [function] until stop
 * @param function the actual function to execute and that may fail
 */
suspend fun exponentialBackoff(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 1000L,
    jitter: Int = (50..500).random(),
    factor: Double = 2.0,
    function: suspend () -> Any?,
): Any? {
    var currentDelay = initialDelay
    repeat(times) {
        try {
            return function()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
        // The delay also follows the final failed attempt. Jitter is picked once per call, not per
        // retry.
        delay(currentDelay + jitter)
        // With the defaults the base delay grows 100, 200, 400, 800, then stays at 1000.
        currentDelay = currentDelay.times(factor).toLong().coerceAtMost(maxDelay)
    }
    // A null here cannot be told apart from function itself returning null. It is also returned
    // without any call when times is zero or less.
    return null
}
