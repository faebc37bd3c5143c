/*
 * Immutable record of one track in a release draft, holding its title, version, file names,
 * languages, explicit, origin and rights metadata, and tied to an artist through relatedArtistId.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.TrackVersion

/**
 * Only trackPrimaryKey and order have defaults, both 0, so entries built without them share those
 * values; as a data class, its equality and copy cover every field listed here.
 */
data class TrackDataDraftEntity(
    val trackPrimaryKey: Long = 0,
    val order: Int = 0,
    val trackTitle: String,
    val trackVersion: TrackVersion,
    val remasteredYear: Int?,
    val uploadedTrackFileName: String?,
    val originalTrackFileName: String?,
    val hasLyrics: Boolean,
    val explicitType: TrackExplicitType?,
    val originalRecordYear: Int?,
    val isrc: String?,
    val trackOrigin: TrackOrigin?,
    val tikTokStartTimeMillis: Long?,
    val youtubeCIDType: TrackYoutubeCIDType,
    val trackLanguageName: String?,
    val trackLanguageCode: String?,
    val lyricsLanguageName: String?,
    val lyricsLanguageCode: String?,
    val trackDuration: Long?,
    val licensor: String?,
    val relatedArtistId: Long,
    val remixMyself: Boolean,
)
