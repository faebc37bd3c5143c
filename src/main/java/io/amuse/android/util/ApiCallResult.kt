/*
 * Pairs a possibly null result with its LoadingState and any caught exception.
 */
package io.amuse.android.util

data class ApiCallResult<T>(
    val result: T?,
    val state: LoadingState,
    val exception: Exception? = null,
)
