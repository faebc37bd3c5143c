package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.TrackExplicitType

/**
 * Sets one track's explicit content type from the TrackExplicitType values.
 */
data class SetExplicitContent(
    val trackId: Long,
    val explicitType: TrackExplicitType
) : RBAction(),
    BaseAction, PrintableAction
