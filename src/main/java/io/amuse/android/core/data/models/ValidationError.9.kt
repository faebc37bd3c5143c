package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

/**
 * Each subclass fixes errorKey to one companion constant, so the key names the error kind whatever
 * track failed.
 */
@Serializable
sealed class ValidationError(val errorKey: String) {
    companion object {
        const val TRACK_MODEL_ERROR_RECORDING_YEAR = "track_model_error_recording_year"
        const val TRACK_MODEL_ERROR_ORIGIN = "track_model_error_origin"
        const val TRACK_MODEL_ERROR_LYRICS = "track_model_error_lyrics"
    }

    /**
     * trackIndex and trackTitle identify the failing track.
     */
    @Serializable
    data class TrackModelErrorRecordingYear(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_RECORDING_YEAR)

    @Serializable
    data class TrackModelErrorOrigin(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_ORIGIN)

    @Serializable
    data class TrackModelErrorLyrics(val trackIndex: Int, val trackTitle: String) : ValidationError(TRACK_MODEL_ERROR_LYRICS)
}
