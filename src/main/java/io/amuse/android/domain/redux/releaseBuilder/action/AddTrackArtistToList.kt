package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.contributor.Contributor

/**
 * Adds a contributor to the artist list of the track with the given ID.
 */
data class AddTrackArtistToList(val trackId: Long, val artistData: Contributor) : RBAction(),
    BaseAction, PrintableAction
