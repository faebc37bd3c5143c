package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Records whether the given track was remixed by the user.
 */
data class SetRemixMyself(
    val trackId: Long,
    val remixedMyself: Boolean
) : RBAction(),
    BaseAction, PrintableAction
