/*
 * Result for the track list; an invalid list carries the error of the first failing track.
 */
package io.amuse.android.domain.redux.util.submitRelease

import io.amuse.android.core.data.models.ValidationError

data class TrackListBodyModel(
    val trackBodyModel: List<TrackBodyModel>?,
    val error: ValidationError?,
    val isValid: Boolean
)
