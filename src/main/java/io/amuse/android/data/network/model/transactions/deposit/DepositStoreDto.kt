package io.amuse.android.data.network.model.transactions.deposit

import kotlinx.serialization.Serializable

/**
 * The part of a deposit that one store paid. Amount defaults to 0.0 when absent.
 */
@Serializable
data class DepositStoreDto(val id: Long, val amount: Double = 0.0)
