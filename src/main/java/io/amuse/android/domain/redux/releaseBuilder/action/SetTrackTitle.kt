package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets the title of one track; the title is non-null.
 */
data class SetTrackTitle(
    val trackId: Long,
    val trackTitle: String
) : RBAction(), BaseAction, PrintableAction
