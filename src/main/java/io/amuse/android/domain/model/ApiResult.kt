package io.amuse.android.domain.model

import io.amuse.android.data.network.ApiError

/**
 * A data wrapper class that holds the result status and either the [data] of a generic type [T]
 * for a successful API call or the [error] in case of an unsuccessful call
 */
data class ApiResult<T>(
    val data: T? = null,
    val error: ApiError? = null
) {
    init {
        // Both null still passes; setting both throws IllegalStateException.
        check(data == null || error == null) {
            "One argument must be null while data is $data and error is $error"
        }
    }

    companion object {
        /**
         * Returns a successful result with the given [data]
         * and `null` [error]
         */
        fun <T> success(data: T?): ApiResult<T> {
            return ApiResult(data = data)
        }

        /**
         * Returns an error result for the given [exception]
         * and `null` [data]
         */
        fun <T> error(exception: Throwable): ApiResult<T> {
            // Data stays null, so the init check always holds here.
            return ApiResult(error = ApiError.toApiError(exception))
        }
    }

    /**
     * A null payload counts as failure even without an error: success(null).isError() is true.
     */
    fun isSuccess(): Boolean =
        data != null && error == null

    fun isError(): Boolean =
        !isSuccess()
}
