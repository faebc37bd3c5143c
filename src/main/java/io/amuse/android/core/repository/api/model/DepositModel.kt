/*
 * Describes one song's deposit along with its per-store amounts. amount arrives as a string, and
 * amount_2 parses it to a Double through UtilNumber.
 */
package io.amuse.android.core.repository.api.model

import io.amuse.android.util.UtilNumber

data class DepositModel(
    val id: Long,
    val isrc: String?,
    val amount: String?,
    val licensed: Boolean,
    val songId: Long?,
    val songName: String?,
    val stores: ArrayList<DepositStoreModel> = ArrayList()
) {
    val amount_2: Double
        get() {
            return UtilNumber.formatStringToDouble(amount)
        }

    /**
     * True when at least one store amount is attached; stores starts empty.
     */
    fun hasSources(): Boolean = stores.isNotEmpty()
}
