/*
 * Holds review flags for a track that are read from JSON. Gson maps each hyphenated key to a
 * Boolean that defaults to false, and hasErrors reduces the flags to a single yes-or-no answer.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class TrackErrorFlagsModel(
    @SerializedName("rights_samplings")
    var isRightsSamplings: Boolean = false,
    @SerializedName("rights_remix")
    var isRightsRemix: Boolean = false,
    @SerializedName("rights_no-rights")
    var isRightsNoRights: Boolean = false,
    @SerializedName("audio_bad-quality")
    var isAudioBadQuality: Boolean = false,
    @SerializedName("explicit_lyrics")
    var isExplicitLyrics: Boolean = false,
    @SerializedName("genre_not-approved")
    var isGenreNotApproved: Boolean = false,
    @SerializedName("audio_too-short")
    var isAudioTooShort: Boolean = false,
    @SerializedName("wrong-isrc")
    var isWrongIsrc: Boolean = false,
    @SerializedName("misleading-artist-name")
    var isMisleadingArtistName: Boolean = false,
    @SerializedName("audio_silent-end-beginning")
    var isAudioSilentEndBeginning: Boolean = false,
    @SerializedName("audio_cut-short")
    var isAudioCutShort: Boolean = false,
    @SerializedName("audio_continuous-mix")
    var isAudioContinuousMix: Boolean = false
) {

    /**
     * Ten of the twelve flags count here; isRightsNoRights and isExplicitLyrics are not read, so a
     * model with only those two set returns false.
     */
    fun hasErrors(): Boolean {
        // The OR short-circuits: the first true flag ends evaluation, and a model with all
        // defaults yields false.
        return isRightsSamplings
                || isRightsRemix
                || isAudioBadQuality
                || isGenreNotApproved
                || isAudioTooShort
                || isWrongIsrc
                || isMisleadingArtistName
                || isAudioSilentEndBeginning
                || isAudioCutShort
                || isAudioContinuousMix
    }
}
