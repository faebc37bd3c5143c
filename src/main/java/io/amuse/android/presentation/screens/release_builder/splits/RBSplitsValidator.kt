package io.amuse.android.presentation.screens.release_builder.splits

import io.amuse.android.core.data.models.SplitUserModel

class RBSplitsValidator {

    /**
     * Users with no rate count as 0, e.g. 60.0, null and 40.0 total 100.0.
     */
    fun calculateTotal(users: List<SplitUserModel>) = users.fold(0.0) { total, next ->
        total + (next.rate ?: 0.0)
    }

    /**
     * Compared with a small tolerance, so a sum like 33.3+33.3+33.4 passes.
     */
    fun isSplitsValid(totalSplit: Double) = kotlin.math.abs(totalSplit - 100.0) < 1e-6
}
