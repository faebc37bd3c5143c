package io.amuse.android.util

/**
 * cancellableApiCall sets exception only on Failure, with result left null.
 */
data class ApiCallResult(
    val result: Any?,
    val state: LoadingState,
    val exception: Exception? = null,
)
