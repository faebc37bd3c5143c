/*
 * Result for one track: a TrackBody when it is valid, otherwise a null body with the track's first
 * ValidationError.
 */
package io.amuse.android.domain.redux.util.submitRelease

import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.data.network.requestBody.release.TrackBody

data class TrackBodyModel(
    val trackBody: TrackBody?,
    val error: ValidationError?,
    val isValid: Boolean
)
