package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.contributor.Contributor

/**
 * Removes a contributor from the track's artist list; the contributor is nullable, so it may be
 * absent.
 */
data class RemoveArtistFromList(
    val trackId: Long,
    val contributor: Contributor?
) : RBAction(), BaseAction, PrintableAction
