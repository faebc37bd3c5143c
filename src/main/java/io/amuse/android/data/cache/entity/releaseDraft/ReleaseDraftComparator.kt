/*
 * Decides whether a release draft still holds nothing the user has entered. isGeneric builds a
 * blank copy of the receiver that keeps only a few fields as they are, then compares that copy to
 * the receiver with data-class equality. The kept fields come from the release data, the first
 * track, and the country and store lists. So the result turns false on any difference in the
 * blanked fields or in the number of tracks.
 */
package io.amuse.android.data.cache.entity.releaseDraft

import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.TrackVersion

fun ReleaseDraftEntity.isGeneric(): Boolean {
    // Keeps artistId and releaseDate from the receiver and blanks every other field, so a draft
    // with, say, releaseName "Summer" or hasBeenReleased true fails the comparison.
    val genericReleaseDataDraftEntity = ReleaseDataDraftEntity(
        artistId = releaseDataDraftEntity.artistId,
        releaseName = "",
        labelName = "",
        coverArtFileName = null,
            releaseDate = releaseDataDraftEntity.releaseDate,
        originalReleaseDate = null,
        releaseLanguage = null,
        genre = null,
        hasBeenReleased = false,
        includePreSaveLink = false,
        isAsap = false,
        isTimedRelease = false,
        releaseTime = null
    )

    // Always holds exactly one track, built from the first track's key, version, YouTube CID type,
    // related artist, remix flag, contributors and splits. With an empty trackList these fall back
    // to 0, NONE, NONE, 0, false and empty lists, so the one-element list never equals an empty
    // one and an empty draft returns false.
    val genricTrackList =
            listOf(
                TrackDraft(
                    trackDataDraft =
                        TrackDataDraftEntity(
                            trackPrimaryKey =
                            trackList
                                .firstOrNull()
                                ?.trackDataDraft
                                ?.trackPrimaryKey
                                ?: 0L,
                            trackTitle = "",
                            trackVersion =
                                trackList.firstOrNull()?.trackDataDraft?.trackVersion
                                    ?: TrackVersion.NONE,
                            remasteredYear = null,
                            uploadedTrackFileName = null,
                            originalTrackFileName = null,
                            hasLyrics = false,
                            explicitType = null,
                            originalRecordYear = null,
                            isrc = null,
                            trackOrigin = null,
                            tikTokStartTimeMillis = null,
                            youtubeCIDType =
                            trackList
                                .firstOrNull()
                                ?.trackDataDraft
                                ?.youtubeCIDType
                                ?: TrackYoutubeCIDType.NONE,
                            trackLanguageName = null,
                            trackLanguageCode = null,
                            lyricsLanguageName = null,
                            lyricsLanguageCode = null,
                            trackDuration = null,
                            licensor = null,
                            relatedArtistId =
                                trackList
                                    .firstOrNull()
                                    ?.trackDataDraft
                                    ?.relatedArtistId
                                    ?: 0L,
                    remixMyself =
                        trackList
                            .firstOrNull()
                            ?.trackDataDraft
                            ?.remixMyself
                            ?: false
                ),
                contributorList =
                        trackList
                            .firstOrNull()
                            ?.contributorList
                        ?: emptyList(),
                trackSplits =
                        trackList
                            .firstOrNull()
                            ?.trackSplits
                            ?: emptyList()
            )
    )

    // Copies countries and stores straight from the receiver, so these two lists never change the
    // result.
    val modifiedReleaseDraftEntity = ReleaseDraftEntity(
        releaseDataDraftEntity = genericReleaseDataDraftEntity,
        trackList = genricTrackList,
        releaseCountriesList = releaseCountriesList,
        musicStoreList = musicStoreList
    )

    // Data-class equality compares all four fields, so a draft with two tracks returns false
    // because the track lists differ in size.
    return this == modifiedReleaseDraftEntity
}
