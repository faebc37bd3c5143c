/*
 * Holds everything recorded for one track (titles, files, languages, contributors, splits, upload
 * status and validation results) in one immutable value that kotlinx.serialization can encode.
 * Changes are made by copying it with new field values.
 */
package io.amuse.android.domain.model.track.redux

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import kotlinx.serialization.Serializable

/**
 * Default values are computed again on each construction, and also on decoding when a field is
 * missing from the input. So trackId takes the current epoch milliseconds, and two Tracks built in
 * the same millisecond share an id. trackValidation starts with one null entry per
 * TrackValidationComponent, so a lookup for any component finds its key.
 */
@Serializable
data class Track(
    val trackId: Long = System.currentTimeMillis(),
    val order: Int = -1,
    val trackTitle: String = "",
    val trackVersion: TrackVersion = TrackVersion.NONE,
    val remasteredYear: Int? = null,
    val uploadedTrackFileName: String? = null,
    val originalTrackFileName: String? = null,
    val hasLyrics: Boolean = true,
    val explicitType: TrackExplicitType? = null,
    val originalRecordYear: Int? = null,
    val isrc: String? = null,
    val trackOrigin: TrackOrigin? = null,
    val tikTokStartTimeMillis: Long? = null,
    val youtubeCIDType: TrackYoutubeCIDType = TrackYoutubeCIDType.NONE,
    val isCIDTypeEnabled: Boolean = true,
    val contributorList: List<Contributor> = emptyList(),
    val trackLanguage: Language? = null,
    val lyricsLanguage: Language? = null,
    val trackUploadingStatus: Float? = null,
    val trackStatus: TrackStatus = TrackStatus.EMPTY,
    val transferId: Int? = null,
    val trackDuration: Long? = null,
    val trackSplits: List<SplitArtist> = emptyList(),
    val licensor: String? = null,
    val isCIDAvailable: Boolean = true,
    val trackValidation: Map<TrackValidationComponent, ValidationModel?> =
        TrackValidationComponent.entries.associateWith { null },
    val splitValidationModel: ValidationModel? = null,
    val actionScrollToComponent: TrackValidationComponent? = null,
    val remixedMyself: Boolean = false
)
