/*
 * Describes one deposit with an optional song and a raw amount string, and lists its per-store
 * sources in stores, which starts empty.
 */
package io.amuse.android.domain.model.transaction.despoit

import io.amuse.android.util.UtilNumber

data class Deposit(
    val id: Long,
    val isrc: String?,
    val amount: String?,
    val licensed: Boolean,
    val songId: Long?,
    val songName: String?,
    val stores: ArrayList<DepositStore> = ArrayList()
) {
    // Numeric value parsed from the raw amount string
    fun getAmount(): Double = UtilNumber.formatStringToDouble(amount).toDouble()

    /**
     * False while stores is still its default empty list.
     */
    fun hasSources() = stores.isNotEmpty()
}
