@file:JvmName("NetworkUtilKt")

package io.amuse.android.util

suspend fun cancellableApiCall(
    call: suspend () -> Any?,
    callback: ((Any) -> Unit)? = null,
): ApiCallResult {
    return try {
        val result = call()
        val apiCallResult = ApiCallResult(result, LoadingState.Success)
        // The callback runs only on success. A null result makes !! throw, which is caught and
        // reported as Failure.
        callback?.invoke(apiCallResult.result!!)
        apiCallResult
    } catch (t: Exception) {
        ApiCallResult(null, LoadingState.Failure, t)
    }
}
