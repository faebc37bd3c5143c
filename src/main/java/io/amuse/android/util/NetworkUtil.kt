/*
 * Runs a suspend call and wraps it in ApiCallResult: Success with the value, or Failure with the
 * caught exception; cancellation is rethrown.
 */
@file:JvmName("NetworkUtilKt")

package io.amuse.android.util

import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> cancellableApiCall(
    call: suspend () -> T?,
    onSuccess: ((T) -> Unit)? = null,
): ApiCallResult<T> {
    return try {
        val result = call()
        val apiCallResult = ApiCallResult(result, LoadingState.Success)
        // A null result makes !! throw here, and the Exception branch then returns Failure.
        onSuccess?.invoke(apiCallResult.result!!)
        apiCallResult
    } catch (e: CancellationException) {
        throw e
    } catch (t: Exception) {
        ApiCallResult(null, LoadingState.Failure, t)
    }
}
