/*
 * Request body with nullable token and type, marked for kotlinx serialization.
 */
package io.amuse.android.data.network.requestBody.hyperwallet

import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletTRMBody(
    private val token: String?,
    private val type: String?,
)
