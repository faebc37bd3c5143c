package io.amuse.android.presentation.screens.releaseBuilder.splits

import io.amuse.android.core.data.models.SplitUserModel

class RBSplitsValidator {

    /**
     * Users with a null rate count as 0; an empty list totals 0.0.
     */
    fun calculateTotal(users: List<SplitUserModel>): Double = users.sumOf { it.rate ?: 0.0 }

    /**
     * Compared after rounding to two decimals: rates summing to 99.99999 or 100.00001 through
     * floating-point rounding count as valid.
     */
    fun isSplitsValid(total: Double): Boolean = Math.round(total * 100.0) == 10000L
}
