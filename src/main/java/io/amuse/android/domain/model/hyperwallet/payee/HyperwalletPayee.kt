/*
 * Hyperwallet payee record: userId required; externalId and status may be null.
 */
package io.amuse.android.domain.model.hyperwallet.payee

import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletPayee(
    val userId: String,
    val externalId: String?,
    val status: HyperwalletPayeeStatus?,
)
