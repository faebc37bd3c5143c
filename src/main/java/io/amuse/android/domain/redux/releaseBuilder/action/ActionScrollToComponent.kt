package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.track.redux.TrackValidationComponent

/**
 * Asks the track screen to scroll to one validation component of the given track; the component is
 * nullable, so it may be absent.
 */
data class ActionScrollToComponent(
    val trackId: Long,
    val validationComponent: TrackValidationComponent?
) : RBAction(), BaseAction, PrintableAction
