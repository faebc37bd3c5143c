package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.TrackVersion

/**
 * Sets the version of one track using the redux TrackVersion model.
 */
data class SetTrackVersion(
    val trackId: Long,
    val trackVersion: TrackVersion
) : RBAction(), BaseAction, PrintableAction
