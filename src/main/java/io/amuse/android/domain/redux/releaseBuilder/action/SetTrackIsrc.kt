package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sets a track's ISRC code; null is allowed, so the code can be cleared.
 */
data class SetTrackIsrc(
    val trackId: Long,
    val isrcCode: String?
) : RBAction(), BaseAction, PrintableAction
