package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.contributor.Contributor

/**
 * Adds a contributor as a writer to the track with the given ID.
 */
data class AddTrackWriter(val trackId: Long, val writer: Contributor) : RBAction(), BaseAction, PrintableAction
