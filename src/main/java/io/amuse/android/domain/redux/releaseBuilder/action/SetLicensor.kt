package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets the licensor name for one track; the name is non-null.
 */
data class SetLicensor(
    val trackId: Long,
    val licensorName: String
) : RBAction(),
    BaseAction, PrintableAction
