package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.contributor.Contributor

/**
 * Replaces an artist's roles on a track; the role list is untyped, so any element type is
 * accepted.
 */
data class UpdateTrackArtist(
    val trackId: Long,
    val artist: Contributor,
    val newRoleList: List<*>
) : RBAction(), BaseAction, PrintableAction
