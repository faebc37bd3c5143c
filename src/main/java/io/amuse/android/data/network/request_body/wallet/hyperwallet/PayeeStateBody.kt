/*
 * Wraps a single required stateProvince value for a payee state request.
 */
package io.amuse.android.data.network.request_body.wallet.hyperwallet

data class PayeeStateBody(
    val stateProvince: String
)
