package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Marks the upload of the given track as locked; carries only the track ID.
 */
data class TrackUploadingIsLocked(val trackId: Long) : RBAction(),
    BaseAction, PrintableAction
