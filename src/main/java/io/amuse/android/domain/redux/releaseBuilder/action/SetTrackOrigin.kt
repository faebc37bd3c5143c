package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.TrackOrigin

/**
 * Sets the origin of one track from the TrackOrigin values.
 */
data class SetTrackOrigin(val trackId: Long, val trackOrigin: TrackOrigin) : RBAction(),
    BaseAction, PrintableAction
