/*
 * Converts release-builder state (RBState) and its tracks into draft cache entities and back. It
 * also trims that state to what a user's tier allows. Saving starts at RBState.toDraftEntity,
 * which hands each track to Track.toDraftEntity and each store, country, contributor and split to
 * its own mapper. Loading goes through toRBState and TrackDraft.toViewData. A track's language is
 * saved as separate name and code fields and rebuilt by languageDateToLanguage, while track status
 * is not saved at all but recomputed on load by getTrackStatus. syncByTier plays no part in
 * persistence and returns a copy with the tier-gated values reset.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity
import io.amuse.android.data.cache.entity.releaseDraft.TrackDraft
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.isAvailable

/**
 * Derives a track's status from stored fields instead of persisting it. The result is COMPLETED
 * only when the original file name, the uploaded file name and the duration are all non-null, and
 * EMPTY otherwise. A duration of 0 still counts as present, so a track with both file names and a
 * duration of 0 is COMPLETED.
 */
fun getTrackStatus(
    originalTrackFileName: String?,
    uploadedTrackFileName: String?,
    trackDuration: Long?,
) =
    if (
        originalTrackFileName == null ||
            uploadedTrackFileName == null ||
            trackDuration == null
    )
        TrackStatus.EMPTY
    else TrackStatus.COMPLETED

/**
 * Rebuilds a Language from the name and code columns that Track.toDraftEntity flattens it into,
 * and returns null when either one is missing, so a half-filled pair is dropped. Only the name and
 * code come from storage; the other constructor arguments are the fixed values null, 0, true and
 * true on every load.
 */
fun languageDateToLanguage(languageName: String?, languageCode: String?): Language? {
    if (languageName == null || languageCode == null) {
        return null
    }
    return Language(
        languageName,
        languageCode,
        null,
        0,
        true,
        true,
    )
}

/**
 * Disables all pro features if user is not PRO
 *
 * @receiver initial observed value
 * @param userTier tier of current user
 * @return mutated state
 */
fun RBState.syncByTier(userTier: Tier): RBState {
    // The Content ID reset goes into a separate list first because the trackList assignment below
    // applies the TikTok reset on top of it, so a single track can lose both values.
    val contentIdTrackList =
        if (ItemUpsell.Monetize_on_Content_ID.isAvailable(userTier)) this.trackList
        else
            this.trackList.map { track ->
                track.copy(
                    youtubeCIDType = TrackYoutubeCIDType.NONE,
                )
            }
    // Each gated field is checked against its own ItemUpsell, so a tier can keep some features and
    // lose others. Values that are not available become an empty label name, false for the
    // pre-save and ASAP flags, unpicked pro stores and null TikTok start times.
    return this.copy(
        labelName =
            if (ItemUpsell.Set_up_your_own_label.isAvailable(userTier)) this.labelName else "",
        includePreSaveLink =
            if (ItemUpsell.PRE_SAVE.isAvailable(userTier)) this.includePreSaveLink else false,
        distributionStoreList =
            if (ItemUpsell.Your_music_in_more_places.isAvailable(userTier))
                this.distributionStoreList
            else
                this.distributionStoreList.map { distributionStore ->
                    if (distributionStore.isPro) {
                        // Pro stores stay in the list but are unpicked, so the list keeps its size
                        // and order and only the selection changes.
                        distributionStore.copy(isPicked = false)
                    } else {
                        distributionStore
                    }
                },
        isReleaseAsap =
            if (ItemUpsell.ASAP.isAvailable(userTier)) this.isReleaseAsap else false,
        trackList =
            if (ItemUpsell.TIKTOK_START_TIME.isAvailable(userTier)) contentIdTrackList
            else
                contentIdTrackList.map { track ->
                    track.copy(
                        tikTokStartTimeMillis = null,
                    )
                },
    )
}

/**
 * The same releaseId is written as artistId on the release data and passed to every store, country
 * and track mapper, which ties all child rows to this draft. Tracks then pass their own trackId
 * down to their contributors and splits.
 */
fun RBState.toDraftEntity(releaseId: Long) =
    ReleaseDraftEntity(
        releaseDataDraftEntity = ReleaseDataDraftEntity(
            artistId = releaseId,
            releaseName = this.releaseName,
            labelName = this.labelName,
            coverArtFileName = this.coverArtFileName,
            releaseDate = this.releaseDate,
            originalReleaseDate = this.originalReleaseDate,
            releaseLanguage = this.releaseLanguage?.toDraftEntity(),
            genre = this.genre?.toDraftEntity(),
            hasBeenReleased = this.hasBeenReleased,
            includePreSaveLink = this.includePreSaveLink,
            isAsap = this.isReleaseAsap,
            isTimedRelease = this.isTimedRelease,
            releaseTime = this.releaseTime
        ),
        musicStoreList = this.distributionStoreList.map { store ->
            store.toDraftEntity(releaseId)
        },
        releaseCountriesList = this.releaseCountriesList.map { country ->
            country.toDraftEntity(releaseId)
        },
        trackList = this.trackList.map { track ->
            track.toDraftEntity(releaseId)
        }
    )

/**
 * Each language is flattened into a name and code pair, and a null language gives two null
 * columns. Track status is not copied, because toViewData recomputes it from the file names and
 * duration.
 */
fun Track.toDraftEntity(releaseId: Long) =
    TrackDraft(
        trackDataDraft = TrackDataDraftEntity(
            trackPrimaryKey = this.trackId,
            order = this.order,
            trackTitle = this.trackTitle,
            trackVersion = this.trackVersion,
            remasteredYear = this.remasteredYear,
            uploadedTrackFileName = this.uploadedTrackFileName,
            originalTrackFileName = this.originalTrackFileName,
            hasLyrics = this.hasLyrics,
            explicitType = this.explicitType,
            originalRecordYear = this.originalRecordYear,
            isrc = this.isrc,
            trackOrigin = this.trackOrigin,
            tikTokStartTimeMillis = this.tikTokStartTimeMillis,
            youtubeCIDType = this.youtubeCIDType,
            trackLanguageName = this.trackLanguage?.name,
            trackLanguageCode = this.trackLanguage?.languageCode,
            lyricsLanguageName = this.lyricsLanguage?.name,
            lyricsLanguageCode = this.lyricsLanguage?.languageCode,
            trackDuration = this.trackDuration,
            licensor = this.licensor,
            relatedArtistId = releaseId,
            remixMyself = this.remixedMyself
        ),
        contributorList = this.contributorList.map { contributor ->
            contributor.toDraftEntity(this.trackId)
        },
        trackSplits = this.trackSplits.map { splitArtist ->
            splitArtist.toDraftEntity(this.trackId)
        }
    )

/**
 * Reverses toDraftEntity, restoring the release fields and mapping each child entity back to view
 * data. syncByTier is not applied on this path, so tier trimming happens only where a caller
 * invokes it.
 */
fun ReleaseDraftEntity.toRBState(): RBState {
    // Tracks are sorted by their order field after mapping, so stored orders 2, 0, 1 come back as
    // 0, 1, 2 whatever the entity list order was. Stores and countries keep the order of the
    // entity lists.
    return RBState(
        releaseName = releaseDataDraftEntity.releaseName,
        labelName = releaseDataDraftEntity.labelName,
        coverArtFileName = releaseDataDraftEntity.coverArtFileName,
        releaseDate = releaseDataDraftEntity.releaseDate,
        originalReleaseDate = releaseDataDraftEntity.originalReleaseDate,
        releaseLanguage = releaseDataDraftEntity.releaseLanguage?.toViewData(),
        genre = releaseDataDraftEntity.genre?.toViewData(),
        hasBeenReleased = releaseDataDraftEntity.hasBeenReleased,
        includePreSaveLink = releaseDataDraftEntity.includePreSaveLink,
        isReleaseAsap = releaseDataDraftEntity.isAsap,
        distributionStoreList = musicStoreList.map { entity ->
            entity.toViewData()
        },
        releaseCountriesList = releaseCountriesList.map { entity ->
            entity.toViewData()
        },
        trackList = trackList.map { trackEntity ->
            trackEntity.toViewData()
        }.sortedBy { track ->
            track.order
        },
        isTimedRelease = releaseDataDraftEntity.isTimedRelease,
        releaseTime = releaseDataDraftEntity.releaseTime,
    )
}

/**
 * Restores trackLanguage and lyricsLanguage only when both the name and the code were saved.
 * Status is derived again, so a track missing its duration loads as EMPTY even when both file
 * names are present.
 */
fun TrackDraft.toViewData(): Track {
    return Track(
        trackId = trackDataDraft.trackPrimaryKey,
        order = trackDataDraft.order,
        trackTitle = trackDataDraft.trackTitle,
        trackVersion = trackDataDraft.trackVersion,
        remasteredYear = trackDataDraft.remasteredYear,
        uploadedTrackFileName = trackDataDraft.uploadedTrackFileName,
        originalTrackFileName = trackDataDraft.originalTrackFileName,
        hasLyrics = trackDataDraft.hasLyrics,
        explicitType = trackDataDraft.explicitType,
        originalRecordYear = trackDataDraft.originalRecordYear,
        isrc = trackDataDraft.isrc,
        contributorList = contributorList.map { contributor ->
            contributor.toViewData()
        },
        trackOrigin = trackDataDraft.trackOrigin,
        tikTokStartTimeMillis = trackDataDraft.tikTokStartTimeMillis,
        youtubeCIDType = trackDataDraft.youtubeCIDType,
        trackLanguage = languageDateToLanguage(
            languageName = this.trackDataDraft.trackLanguageName,
            languageCode = this.trackDataDraft.trackLanguageCode,
        ),
        lyricsLanguage = languageDateToLanguage(
            languageName = this.trackDataDraft.lyricsLanguageName,
            languageCode = this.trackDataDraft.lyricsLanguageCode,
        ),
        trackStatus =
        getTrackStatus(
            originalTrackFileName = this.trackDataDraft.originalTrackFileName,
            uploadedTrackFileName = this.trackDataDraft.uploadedTrackFileName,
            trackDuration = this.trackDataDraft.trackDuration,
        ),
        trackDuration = this.trackDataDraft.trackDuration,
        trackSplits = trackSplits.map { splitArtist ->
            splitArtist.toViewData()
        },
        licensor = trackDataDraft.licensor,
        remixedMyself = trackDataDraft.remixMyself,
    )
}
