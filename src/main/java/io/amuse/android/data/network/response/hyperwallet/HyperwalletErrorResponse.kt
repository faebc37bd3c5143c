package io.amuse.android.data.network.response.hyperwallet

import io.amuse.android.domain.model.hyperwallet.HyperwalletError

/**
 * The "reason" part of a refused Hyperwallet request: one entry per rejected field.
 */
data class HyperwalletErrorResponse(
    val errors: List<HyperwalletError> = emptyList()
) {
    /**
     * The message of the first error, or null when there is none.
     */
    val firstError: String?
        get() = errors.firstOrNull()?.message
}
