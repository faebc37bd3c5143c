/*
 * Serializable deposit record within a transaction; stores defaults to an empty list, so an
 * omitted stores field decodes as empty.
 */
package io.amuse.android.data.network.model.transactions.deposit

import kotlinx.serialization.Serializable

@Serializable
data class DepositDto(
    val id: Long,
    val isrc: String?,
    val amount: String?,
    val licensed: Boolean,
    val songId: Long?,
    val songName: String?,
    val stores: ArrayList<DepositStoreDto> = arrayListOf()
)
