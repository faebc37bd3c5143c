/*
 * Converts the release builder's UI models into the request bodies sent to the API. toReleaseBody
 * copies the release-level fields and maps each track through toTrackBody, passing its 1-based
 * position, the release genre and the release title language as the default. Required fields are
 * read with !!, so each must be set before mapping, or a NullPointerException is thrown.
 */
package io.amuse.android.ui.screens.release_builder

import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.core.repository.api.model.ReleaseBodyModel
import io.amuse.android.core.repository.api.model.TrackBodyModel
import io.amuse.android.core.repository.api.model.TrackContributorBodyModel
import io.amuse.android.core.repository.api.model.TrackSplitBodyModel
import io.amuse.android.core.repository.api.model.TrackSplitInviteBodyModel
import io.amuse.android.ui.screens.release_builder.release.RBRLanguageModel
import io.amuse.android.ui.screens.release_builder.release.RBReleaseModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel

class RBModelMapper {

    fun toReleaseBody(
        model: RBReleaseModel,
        userId: Long,
        artistName: String,
        isLabel: Boolean,
    ): ReleaseBodyModel {
        // This mutates the caller's track model directly, so the renamed track stays in the model
        // after the call.
        if (model.tracks.size == 1) {
            // use releaseName always for single release
            model.tracks.first().apply {
                trackName = model.releaseName
            }
        }
        // For labels the artist name sent is the release's labelName; otherwise it is the given
        // artistName.
        return ReleaseBodyModel(
            userId = userId,
            artistName = if (isLabel) model.labelName else artistName,
            releaseName = model.releaseName!!,
            coverArtFilename = model.coverArtFilename!!,
            releaseTitleLanguageCode = model.releaseTitleLanguage?.languageCode!!,
            genre = model.genre!!,
            unselectedStoreIds = model.unselectedStoreIds.toList(),
            unselectedCountries = model.unselectedAndDisabledCountries,
            releaseDate = model.releaseDate,
            originalReleaseDate = model.originalReleaseDate,
            tracks = model.tracks.mapIndexed { trackIndex, trackModel ->
                model.run {
                    // trackIndex starts at zero, so the first track gets number 1.
                    trackModel.toTrackBody(
                        trackNumber = trackIndex + 1,
                        genre = model.genre!!,
                        defaultTrackTitleLanguage = model.releaseTitleLanguage!!,
                    )
                }
            },
        )
    }

    /**
     * Featured artists, contributors and writers are merged and grouped by artistId, so an artist
     * found in several lists yields one entry with all of its roles concatenated. Every entry
     * needs a non-null artistId, and because the grouping goes into a HashMap, the output order
     * need not follow the input order.
     */
    private fun RBTrackModel.toTrackBody(
        trackNumber: Int,
        genre: GenreModel,
        defaultTrackTitleLanguage: RBRLanguageModel,
    ): TrackBodyModel {
        // The title language falls back to the release language when the track has none, but the
        // lyrics language has no fallback and must be set.
        return TrackBodyModel(

            // region: Editable fields
            trackName = this.trackName!!,
            trackNumber = trackNumber,
            trackVersion = this.trackVersion,
            explicit = this.explicitType?.value!!,
            trackOrigin = this.trackOrigin?.value!!,
            recordingYear = this.recordingYear!!,
            genre = genre,
            youtubeContentId = this.youtubeContentId.value,
            trackTitleLanguageCode = trackTitleLanguage?.languageCode ?: defaultTrackTitleLanguage.languageCode,
            trackLyricsLanguageCode = trackLyricsLanguage?.languageCode!!,
            isrc = isrc,
            previewStartTime = previewStartTime,
            // endregion

            // region: File fields
            trackFileName = this.trackFileName!!,
            s3Object = this.audioS3Key,
            cloudFileName = this.audioDropboxLink,
            authCode = this.audioGdriveAuthCode,
            cloudService = this.gdriveFileId,
            coverLicensor = this.coverLicensor,
            // endregion

            artists = this
                .featuredArtists
                .plus(this.contributors)
                .plus(this.writers)
                .groupByTo(HashMap()) { it.artistId!! }
                .map { mapEntry ->
                    TrackContributorBodyModel(
                        artistId = mapEntry.key,
                        roleTypes = mapEntry.value.flatMap { it.roles },
                    )
                },
            splits = this.splits.map { splitModel ->
                TrackSplitBodyModel(
                    userId = splitModel.userId,
                    rate = splitModel.rate.let { rate ->
                        if (rate != null && rate > 0) {
                            // Rates are percentages turned into fractions, for example 25 becomes
                            // 0.25; a null, zero or negative rate is sent as 0.0.
                            rate / 100.0
                        } else {
                            0.0
                        }
                    },
                    invite = if (splitModel.userId == null) {
                        // A split with no userId gets an invite built from its name, email and
                        // phone, where an empty email or phone becomes null.
                        TrackSplitInviteBodyModel(
                            name = splitModel.name,
                            email = if (splitModel.email.isNullOrEmpty().not()) splitModel.email else null,
                            phone = if (splitModel.phone.isNullOrEmpty().not()) splitModel.phone else null,
                        )
                    } else {
                        // Splits that already have a userId carry no invite.
                        null
                    },
                )
            },
        )
    }
}
