package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Marks the upload of the given track as failed; carries only the track ID.
 */
data class TrackUploadingIsFailed(val trackId: Long) : RBAction(),
    BaseAction, PrintableAction
