package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Records whether the given track has lyrics.
 */
data class SetHasLyrics(
    val trackId: Long,
    val hasLyrics: Boolean
) : RBAction(),
    BaseAction, PrintableAction
