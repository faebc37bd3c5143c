/*
 * Request body holding a Hyperwallet payee's state or province.
 */
package io.amuse.android.data.network.requestBody.wallet.hyperwallet

data class PayeeStateBody(
    val stateProvince: String
)
