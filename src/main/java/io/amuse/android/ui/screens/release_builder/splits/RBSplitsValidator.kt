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
     * Exact equality: floating sums such as 33.3 + 33.3 + 33.4 may miss 100.0 by a rounding error
     * and fail.
     */
    fun isSplitsValid(total: Double) = total == 100.0
}
