/*
 * Holds one store's share of a deposit, with the amount defaulting to 0.0.
 */
package io.amuse.android.core.repository.api.model

data class DepositStoreModel(val id: Long, val amount: Double = 0.0)
