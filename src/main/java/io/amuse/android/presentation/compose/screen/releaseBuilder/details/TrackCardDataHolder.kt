/*
 * Holds what one track card shows: duration and explicitType may be null, and the card is marked
 * invalid when isValid is false.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.redux.TrackVersion

data class TrackCardDataHolder(
    val trackId: Long,
    val title: String,
    val version: TrackVersion,
    val explicitType: TrackExplicitType?,
    val duration: Long?,
    val trackNumber: Int,
    val isValid: Boolean,
)
