package io.amuse.android.data.network.model.hyperwallet.token

/**
 * The authentication token that the Hyperwallet SDK asks for, as the backend issues it.
 */
data class HyperwalletTokenDto(
    val value: String
)
