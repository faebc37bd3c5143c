/*
 * Holds mutable yes/no flags for problems with a track's rights, audio, metadata or content,
 * serializable with kotlinx.serialization, and folds them into one answer through hasErrors.
 */
package io.amuse.android.domain.model.track

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class TrackErrorFlags(
    var isRightsSamplings: Boolean = false,
    var isRightsRemix: Boolean = false,
    var isRightsNoRights: Boolean = false,
    var isAudioBadQuality: Boolean = false,
    var isExplicitLyrics: Boolean = false,
    var isGenreNotApproved: Boolean = false,
    var isAudioTooShort: Boolean = false,
    var isWrongIsrc: Boolean = false,
    var isMisleadingArtistName: Boolean = false,
    var isAudioSilentEndBeginning: Boolean = false,
    var isAudioCutShort: Boolean = false,
    var isAudioContinuousMix: Boolean = false,
) {
    /**
     * True when any flag except isRightsNoRights and isExplicitLyrics is set; for example, only
     * isExplicitLyrics = true gives false, while only isWrongIsrc = true gives true.
     */
    fun hasErrors(): Boolean {
        return (
                isRightsSamplings ||
                        isRightsRemix ||
                        isAudioBadQuality ||
                        isGenreNotApproved ||
                        isAudioTooShort ||
                        isWrongIsrc ||
                        isMisleadingArtistName ||
                        isAudioSilentEndBeginning ||
                        isAudioCutShort ||
                        isAudioContinuousMix
                )
    }
}
