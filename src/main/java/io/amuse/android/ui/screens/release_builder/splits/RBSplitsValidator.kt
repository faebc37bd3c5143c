package io.amuse.android.ui.screens.release_builder.splits

import io.amuse.android.core.repository.ui.SplitUserModel

class RBSplitsValidator {

    /**
     * Users with no rate count as 0, so an empty list totals 0.0.
     */
    fun calculateTotal(users: List<SplitUserModel>) = users.sumByDouble {
        it.rate ?: 0.0
    }

    /**
     * Compared after rounding to two decimals, so floating sums such as 33.3 + 33.3 + 33.4 that
     * miss 100.0 by a rounding error pass.
     */
    fun isSplitsValid(total: Double) = Math.round(total * 100.0) == 10000L
}
