/*
 * Pairs a store id with its share of a deposit, zero by default.
 */
package io.amuse.android.domain.model.transaction.despoit

data class DepositStore(
    val id: Long,
    val amount: Double = 0.0
)
