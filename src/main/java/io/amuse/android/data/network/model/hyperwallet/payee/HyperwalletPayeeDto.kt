/*
 * Holds one payee record as parsed from the network, with JSON keys set by the Gson annotations.
 * It turns the record into either the domain model or the cache entity by copying its three fields
 * unchanged.
 */
package io.amuse.android.data.network.model.hyperwallet.payee

import com.google.gson.annotations.SerializedName

import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletPayeeEntity
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus

import kotlinx.serialization.Serializable

/**
 * Both conversions keep externalId nullable and status non-null, so a payee without an external id
 * passes through as null.
 */
@Serializable
data class HyperwalletPayeeDto(

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("external_id")
    val externalId: String?,

    @SerializedName("status")
    val status: HyperwalletPayeeStatus
) {
    fun toDomain() = HyperwalletPayee(
        userId = userId,
        externalId = externalId,
        status = status
    )

    fun toEntity() = HyperwalletPayeeEntity(
        userId = userId,
        externalId = externalId,
        status = status
    )
}
